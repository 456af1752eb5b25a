/*
 * Shows up to nine of the user's favourite car series in a horizontal list, and opens a series
 * page or the full collection on tap. On every resume it loads favourites, from the network
 * through collectListener when logged in or from local storage otherwise. It trims them to nine
 * and posts them into the activity-scoped CarModelLibViewModel.collectInfo. The observer set up in
 * onViewCreated reacts by switching between the list and the empty text and handing the data to
 * CollectionPageAdapter. isStop and the listener teardown in onDestroy keep late results away from
 * the view.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentOtherPageBinding
import cn.com.fentara.android.activity.MyCollectionActivity
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.ToastUtils

class CollectionPageFragment : BaseFragment(R.layout.fragment_other_page) {
    private lateinit var viewModel: CarModelLibViewModel
    private lateinit var collectionAdapter: CollectionPageAdapter
    /**
     * Uses the dialog-fragment binding property when this instance is a DialogFragment and the
     * plain fragment one otherwise. Both bind the root from requireView, so binding may only be
     * read while the view exists.
     */
    private val bindingDelegate: ViewBindingProperty<Fragment, FragmentOtherPageBinding> = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment -> FragmentOtherPageBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> FragmentOtherPageBinding.bind(fragment.requireView()) }
    }
    /**
     * Time of the last accepted child click, used for a 500 ms debounce.
     */
    private var lastClickTime = 0L

    private val binding: FragmentOtherPageBinding
        get() = bindingDelegate.getValue(this, ::binding)

    private var isStop = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStop = false
        // The ViewModel is scoped to the activity, so collectInfo is shared with other fragments
        // of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)
        binding.rvOther.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collectionAdapter = CollectionPageAdapter()
        collectionAdapter.setOnItemChildClickListener { adapter, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Example: clicks at 1000, 1300 and 1600 ms. The click at 1300 is dropped (300 is not
            // over 500), while 1600 is accepted (600 since the last accepted click at 1000).
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                val item = adapter.getItem(position) as CarSerialFavoritebean.CarSerialFavoriteItem
                // The more button opens the full collection; the picture and the name both open
                // the series page.
                if (view.id == R.id.iv_more) {
                    ToastUtils.show(context, "点击了查看更多", 0)
                    checkMore()
                } else {
                    // Positions are reported to analytics 1-based.
                    SensorsUtil.trackSerialHistory(position + 1, item.serialId.toInt(), "车系区域")
                    val bundle = Bundle()
                    bundle.putString("id", item.serialId.toString())
                    bundle.putString("pageFrom", "选车_我的收藏")
                    bundle.putString("carSerialTitle", item.serialName)
                    IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
                }
            }
        }
        binding.rvOther.adapter = collectionAdapter
        viewModel.collectInfo.observe(viewLifecycleOwner) { carCollectList ->
            Log.d("选车页", "onViewCreated: --->$isStop")
            // Once onDestroy has set isStop, late updates are ignored.
            if (isStop) return@observe
            // A null or empty list, including the empty list posted on failure, shows the empty
            // text instead of the list.
            if (carCollectList.isNullOrEmpty()) {
                binding.rvOther.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rvOther.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                log("FFB-->我的收藏页面",  "刷新数据")
                collectionAdapter.setNewData(carCollectList)
            }
        }
    }

    /**
     * Logged-in users go to MyCollectionActivity directly, unless the Dalbelia, unbound and
     * PC-login conditions all hold; then they first pass through PostValidateActivity with the
     * collection page as its target. Users who are not logged in are sent to login with that page
     * as the target.
     */
    private fun checkMore() {
        if (AccountUtils.isLogin(activity)) {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(activity)) {
                val intent = Intent(activity, PostValidateActivity::class.java)
                intent.putExtra("class", MyCollectionActivity::class.java)
                startActivityForResult(intent, 112)
            } else {
                val bundle = Bundle()
                bundle.putString("myfavorate_comein", "MYFAVORATE_COMEIN_MINE")
                IntentUtils.startActivity(activity, MyCollectionActivity::class.java, bundle)
            }
        } else {
            IntentUtils.startLoginActivity(activity, MyCollectionActivity::class.java, null)
        }
    }

    /**
     * Receives the network result for a logged-in user. Both callbacks here write collectInfo, so
     * the observer shows either the list or the empty text.
     */
    private var collectListener: CollectListener? = object : CollectListener() {
        override fun getSerialList(localList: List<CarSerialFavoritebean.CarSerialFavoriteItem>) {
            super.getSerialList(localList)
            val needResolve = localList.isNotEmpty()
            if (needResolve) {
                // Keeps only indices 0 to 8: a list of 12 becomes its first 9, and a list of 9 or
                // fewer is posted unchanged.
                if (localList.size > 9) {
                    val newList: MutableList<CarSerialFavoritebean.CarSerialFavoriteItem> = ArrayList()
                    for (i in 0..8) {
                        newList.add(localList[i])
                    }
                    viewModel.collectInfo?.value = newList
                } else {
                    viewModel.collectInfo?.value = localList
                }
            } else {
                val newList: List<CarSerialFavoritebean.CarSerialFavoriteItem> = ArrayList()
                viewModel.collectInfo?.value = newList
            }
        }

        // On failure an empty list is posted, which shows the empty text.
        override fun onFailure() {
            super.onFailure()
            val newList: List<CarSerialFavoritebean.CarSerialFavoriteItem> = ArrayList()
            viewModel.collectInfo?.value = newList
        }
    }

    /**
     * Runs on every resume, so favourites added elsewhere appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        isStop = false
        if (activity != null && AccountUtils.isLogin(activity)) {
            log("FFB-->我的收藏已登录","ddd")
            CollectService4Network.getCarSerialList(activity, collectListener)
        } else {
            // The local path is synchronous and applies the same nine-item cap as the network
            // listener.
            val carSerialFavoriteItems: MutableList<CarSerialFavoritebean.CarSerialFavoriteItem> = CollectService4Local.getCollectCarSerialList()
            log("FFB-->我的收藏未登录", carSerialFavoriteItems.size.toString())

            if (carSerialFavoriteItems.size > 9) {
                val tempList: MutableList<CarSerialFavoritebean.CarSerialFavoriteItem> = ArrayList()
                for (i in 0..8) {
                    tempList.add(carSerialFavoriteItems[i])
                }
                viewModel.collectInfo.value = tempList
            } else {
                viewModel.collectInfo.value=carSerialFavoriteItems
            }
        }
    }

    override fun onDestroy() {
        isStop = true
        super.onDestroy()
        // Clears anything still queued on the listener, then drops the field so it cannot be used
        // again.
        collectListener?.removeCallbacksAndMessages(null)
        collectListener=null
    }
}
