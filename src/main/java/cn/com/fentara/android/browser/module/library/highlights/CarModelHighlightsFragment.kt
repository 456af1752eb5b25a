/*
 * Shows the highlights of one car model in two lists: a horizontal row of categories and a
 * vertical list of content. It reads the model id, serial id and serial name from the arguments
 * and asks an activity-scoped view model to load data. It then observes that view model's
 * category, content and count LiveData to refresh the adapters and count text. Tapping a category
 * filters the view model's contentArray, and an EventBus event opens HighlightsTermActivity.
 * Lifecycle hooks also pass visibility changes to the analytics helper.
 */
package cn.com.fentara.android.browser.module.library.highlights

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelHighLightBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.home.CarSerialVideoGroupItemDecoration
import cn.com.fentara.android.browser.module.library.serial.adapter.CarHighlightsCategoryAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.CarHighlightsContentAdapter
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListDataModel
import cn.com.fentara.android.browser.module.photo.term.HighlightsTermActivity
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.config.Config

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绿皮书 fragment
 */
class CarModelHighlightsFragment :
    Fragment(R.layout.fragment_car_model_high_light),
    CarHighlightsCategoryAdapter.LeftTypeClickListener {

    private val logTag = "ModelHighlightsFragment"

    // 对话框类型的 fragment 与普通 fragment 使用不同的 binding 代理
    private val binding: FragmentCarModelHighLightBinding by
        (if ((this as Fragment) is DialogFragment) {
            // Both branches bind through requireView(), so reading binding before onViewCreated or
            // after the view is gone throws.
            DialogFragmentViewBindingProperty { fragment: Fragment ->
                FragmentCarModelHighLightBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragmentCarModelHighLightBinding.bind(fragment.requireView())
            }
        }) as ViewBindingProperty<CarModelHighlightsFragment, FragmentCarModelHighLightBinding>
    /**
     * activityViewModels() shares one instance with the host activity, so loaded data outlives a
     * recreated fragment view.
     */
    private val viewModel: CarModelHighlightsViewModel by activityViewModels()
    /**
     * Both adapters are assigned in initView, which must run before initData's observers or
     * onItemClick touch them.
     */
    private lateinit var leftAdapter: CarHighlightsCategoryAdapter
    private lateinit var rightAdapter: CarHighlightsContentAdapter

    //车型id
    private var mCarModelId: String? = null

    //车系id
    private var mCarSerialId: String? = null

    //车系名称
    private var mCarSerialName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, even while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // With no arguments all three ids stay null, and initData then skips loading.
        arguments?.let {
            mCarModelId = it.getString("id")
            mCarSerialId = it.getString(Config.KEY_CAR_SERIAL_ID)
            mCarSerialName = it.getString(Config.KEY_SERIAL_NAME)
        }
        Log.d(logTag, "onViewCreated: -----> 绿皮书页")
        // initView must come first because the observers registered in initData write into the
        // adapters.
        initView()
        initData()
    }

    /**
     * MAIN delivery keeps startActivity on the UI thread. Only configId comes from the event; the
     * other ids come from the arguments, nested in a Bundle under "extra".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(highlightsPhotoSortBean: HighlightsListDataModel.HighlightsPhotoSortBean) {
        val bundle = Bundle()
        bundle.putString("modelId", mCarModelId)
        bundle.putString(Config.HIGHLIGHTS_CONFIG_ID, highlightsPhotoSortBean.configId)
        bundle.putString(Config.KEY_CAR_SERIAL_ID, mCarSerialId)
        bundle.putString(Config.KEY_SERIAL_NAME, mCarSerialName)
        val termIntent = Intent(context, HighlightsTermActivity::class.java)
        termIntent.putExtra("extra", bundle)
        startActivity(termIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        binding.contentRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // Seeding from the current LiveData value shows already-loaded data at once after the
            // view is recreated; a null value gives a null list.
            rightAdapter = CarHighlightsContentAdapter(viewModel._contentItem.value?.toMutableList())
            adapter = rightAdapter
        }
        leftAdapter = CarHighlightsCategoryAdapter(viewModel._categoryItem.value?.toMutableList())
        leftAdapter.setLeftTypeClickListener(this)
        binding.categoryRecycler.apply {
            layoutManager = LinearLayoutManager(this@CarModelHighlightsFragment.context, RecyclerView.HORIZONTAL, false)
            // Clearing the fling listener leaves flings to the RecyclerView's default scrolling.
            onFlingListener = null
            addItemDecoration(CarSerialVideoGroupItemDecoration())
            adapter = leftAdapter
        }
    }

    private fun initData() {
        viewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they drop with the view and are
            // re-added on the next onViewCreated.
            categoryItem.observe(viewLifecycleOwner) {
                leftAdapter.dataList = it?.toMutableList()
                leftAdapter.notifyDataSetChanged()
            }
            contentItem.observe(viewLifecycleOwner) {
                rightAdapter.dataList = it?.toMutableList()
                // Each new content value turns category titles back on, which undoes any
                // single-category filter.
                rightAdapter.setShowCategoryTitle(true)
                rightAdapter.notifyDataSetChanged()
            }
            spotNum.observe(viewLifecycleOwner) {
                binding.highLightCount.text = Res.getString(R.string.model_highlights_count_string, it.toString())
                // The title is set only when the host is CarModelHighlightsActivity; other hosts
                // get only the count text.
                if (activity is CarModelHighlightsActivity) {
                    (activity as CarModelHighlightsActivity).setTitle(modelName)
                }
            }
        }

        // TextUtils.isEmpty is true for null as well, so the !! below is guarded.
        if (!TextUtils.isEmpty(mCarModelId)) {
            viewModel.loadData(mCarModelId!!)
        }
    }

    /**
     * 类别点击事件
     */
    override fun onItemClick(position: Int) {
        val mCategoryItem = viewModel._categoryItem.value
        val bean = mCategoryItem?.get(position)
        // The category named "全部" restores every non-null contentArray entry, with titles shown.
        if (bean?.filterName == "全部") {
            rightAdapter.dataList = viewModel.contentArray.filterNotNull().toMutableList()
            rightAdapter.setShowCategoryTitle(true)
        } else {
            // Each match replaces dataList with a one-element list, so the last matching entry
            // wins. For example, tapping category "X" shows only the entry whose sortName is "X".
            // If nothing matches, dataList keeps its old contents but titles are still hidden.
            for (highlightsPhotoBean in viewModel.contentArray) {
                if (bean?.filterName == highlightsPhotoBean.sortName) {
                    val list: ArrayList<HighlightsListDataModel.HighlightsPhotoBean?> = ArrayList()
                    list.add(highlightsPhotoBean)
                    rightAdapter.dataList = list.filterNotNull().toMutableList()
                }
            }
            rightAdapter.setShowCategoryTitle(false)
        }
        rightAdapter.notifyDataSetChanged()
    }

    /**
     * 获取车型名称
     */
    fun getCarModelName(): String {
        // Returns "" for both a null and an empty model name, so callers never get null.
        return if (!TextUtils.isEmpty(viewModel.modelName)) {
            viewModel.modelName!!
        } else {
            ""
        }
    }

    /**
     * 获取看点数量
     */
    fun getSpotCount(): Int {
        // Gives 0 before spotNum has a value.
        return viewModel.spotNum.value ?: 0
    }

    /**
     * 获取分享图片 url
     */
    fun getShareImage(): String {
        // Uses the first photo of the first content entry's sortList. It returns "" when
        // contentArray or that sortList is empty or null.
        return if (viewModel.contentArray.size > 0) {
            if(viewModel.contentArray[0].sortList != null && viewModel.contentArray[0].sortList.size > 0) {
                viewModel.contentArray[0].sortList[0].photoUrl
            } else {
                ""
            }
        } else {
            ""
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This and the next three overrides forward visibility changes to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
