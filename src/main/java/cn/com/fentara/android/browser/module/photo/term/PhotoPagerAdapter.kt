/*
 * Supplies one PhotosCarModelFragment page per entry in types, each loading a URL built from the
 * view model's serial, model, colour and photo position. Live pages are tracked by type id so that
 * getFragment can reach them, and the page currently shown is kept in instantFragment and reported
 * through onFragmentSelect. Because getItemPosition always returns POSITION_NONE, reSetData makes
 * every page be rebuilt from the view model's new type list.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelFragment
import cn.com.fentara.android.browser.module.photo.term.model.Type
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.location.LocationHelper

class PhotoPagerAdapter(
    fm: FragmentManager,
    val viewModel: PhotoViewModel,
    val mSelectedListener: PhotosCarModelFragment.OnPageSelectedListener,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Entries are added in getItem, removed in destroyItem and cleared in reSetData, so this map
     * only holds pages the adapter has created and not yet destroyed.
     */
    private val mAllFragments = HashMap<String, PhotosCarModelFragment>()
    var types: MutableList<Type> = ArrayList()
    /**
     * refresh does nothing unless this flag is set.
     */
    var isColorSelect = false
    var instantFragment: PhotosCarModelFragment? = null
    var onFragmentSelect: ((PhotosCarModelFragment) -> Unit)? = null

    fun reSetData() {
        types.clear()
        types = viewModel.getTypesList()
        mAllFragments.clear()
        // Together with POSITION_NONE this destroys all current pages and creates new ones.
        notifyDataSetChanged()
    }

    fun refresh(url: String) {
        if (isColorSelect) {
            instantFragment?.apply {
                resetUrl(url)
                setFirstItem()
            }
        }
    }

    override fun getCount(): Int {
        return types.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            // If obj is not a PhotosCarModelFragment, the error is logged, instantFragment and the
            // callback are left unchanged, and the base call still runs.
            instantFragment = obj as PhotosCarModelFragment
            // The pager can call setPrimaryItem repeatedly, so this callback may fire more than
            // once for the same page.
            onFragmentSelect?.invoke(obj)
        } catch (e: Exception) {
            Log.e("ST--->强转失败", Log.getStackTraceString(e))
        }
        super.setPrimaryItem(container, position, obj as Any)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return types[position].name
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The guard skips the lookup when a page is destroyed after types has shrunk, for example
        // after reSetData replaced the list.
        if (types.size > position) {
            val key = types[position].id
            mAllFragments[key]?.let {
                mAllFragments.remove(key)
            }
        }
        super.destroyItem(container, position, `object`)
    }

    override fun getItem(position: Int): Fragment {
        val typeId = types[position].id
        var colorId: String? = viewModel.mColor?.id
        var currentItem: Int = viewModel.photoPos
        // Only the page whose type matches the view model's selected type keeps the chosen colour
        // and photo position; for example, with mTypeId "1" and photoPos 5, page "2" opens with
        // colour "" at item 0.
        if (!TextUtils.equals(typeId, viewModel.mTypeId)) {
            colorId = ""
            currentItem = 0
        }
        // A null colour id is passed as an empty value.
        val url: String = getUrl(position, colorId ?: "")
        Log.e("进来ViewPager里面的typeId", typeId.toString())
        Log.e("进来ViewPager里面的colorId", colorId.toString())
        val fragment: PhotosCarModelFragment =
            PhotosCarModelFragment.newInstance(url, currentItem, typeId)
        fragment.setOnPageSelectedListener(mSelectedListener)
        // Throws if the type id is null.
        mAllFragments[typeId!!] = fragment
        return fragment
    }

    /**
     * Builds the page URL from the version name, the view model's serial and model ids, the
     * selected city, the page's type id and the given colour.
     */
    private fun getUrl(position: Int, colorId: String): String {
        return UrlBuilder.url(Urls.CAR_PHOTOS)
            .param("v", Env.versionName)
            .param("serialGroupId", viewModel.serialId)
            .param("regionId", LocationHelper.getSelectedCityId(122))
            .param("typeId", types[position].id)
            .param("colorId", colorId)
            .param("modelId", viewModel.mModelId)
            .build()
    }

    fun getFragment(typeId: String): PhotosCarModelFragment? {
        return mAllFragments[typeId]
    }

}
