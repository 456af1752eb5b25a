/*
 * Shows a horizontal list of recommended car series, with an optional ad row at its head, fed by
 * carModelHomeInfo from the CarModelLibViewModel shared across the activity. Each emission
 * refreshes dataList with the new serials. If the recommend ad is present and ADBlockUtil does not
 * block it, the observer then drops old ad rows and inserts a SerialsBean copied from the ad at
 * index 0. A SerialsBean posted on commonEvent blocks its ad key and removes the first row. Clicks
 * are debounced and sent by toADorCar to either the ad target or CarSerialActivity.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentOtherPageBinding
import cn.com.fentara.android.browser.ad.ADBlockUtil
import cn.com.fentara.android.browser.ad.AdJumpUtils
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.common.androidktx.commonEvent

class RecommendPageFragment : BaseFragment(R.layout.fragment_other_page) {

    // 对话框与普通 Fragment 使用不同的绑定代理
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentOtherPageBinding by (
        if ((this as Fragment) is DialogFragment) {
            // The lambda calls requireView(), so the binding can only be built once the fragment's
            // view exists, as it does in onViewCreated.
            DialogFragmentViewBindingProperty { fragment: DialogFragment ->
                FragmentOtherPageBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragmentOtherPageBinding.bind(fragment.requireView())
            }
        }) as ViewBindingProperty<RecommendPageFragment, FragmentOtherPageBinding>

    private lateinit var viewModel: CarModelLibViewModel
    private lateinit var adapter: RecommendPageAdapter
    /**
     * Working list given to the adapter; ad rows carry isAD == "1" and sit at index 0.
     */
    private val dataList: ArrayList<RecommendBean.SerialsBean> = ArrayList()
    private var lastClickTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using requireActivity() as the owner gives every fragment of that activity the same
        // view-model instance.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)

        commonEvent.observe(viewLifecycleOwner) { any ->
            if (any is RecommendBean.SerialsBean) {
                // 移除广告
                ADBlockUtil.blockAD(any.uniqueADkey!!)
                // The observer below places the ad row at index 0, so removing the first row is
                // what takes the blocked ad out.
                dataList.removeAt(0)
                adapter.setNewData(dataList)
            }
        }

        binding.rvOther.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = RecommendPageAdapter()

        adapter.setOnItemClickListener { adapter, _, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Accepts a click only if more than 500 ms have passed since the last accepted one:
            // clicks at 1000, 1300 and 1600 ms open twice, at 1000 and 1600.
            if (currentTimeMillis - lastClickTime > 500) {// 推荐车型点击
                lastClickTime = currentTimeMillis
                val item: RecommendBean.SerialsBean =
                    adapter.getItem(position) as RecommendBean.SerialsBean
                toADorCar(item, position)
            }
        }
        binding.rvOther.adapter = adapter

        viewModel.carModelHomeInfo.observe(
            viewLifecycleOwner,
            {
                // A null or empty serials list leaves the previous rows in place.
                if (it.recommend?.serials != null && it.recommend.serials!!.isNotEmpty()) {
                    dataList.clear()
                    dataList.addAll(it.recommend.serials!!)
                }

                // Because the key is checked on every emission, an ad blocked through commonEvent
                // stays hidden on later updates.
                if (it.recommend != null && it.recommend.ad != null && !ADBlockUtil.check(it.recommend.ad.uniqueADkey)) {
                    if (dataList.isNotEmpty()) {
                        val serialsBean: RecommendBean.SerialsBean = RecommendBean.SerialsBean()
                        serialsBean.img = it.recommend.ad.img
                        serialsBean.carSerialTitle = it.recommend.ad.carSerialTitle
                        serialsBean.isAD = it.recommend.ad.isAD
                        serialsBean.vcUri = it.recommend.ad.vcUri
                        serialsBean.ccUri = it.recommend.ad.ccUri
                        serialsBean.cc3dUri = it.recommend.ad.cc3dUri
                        serialsBean.toUri = it.recommend.ad.toUri
                        serialsBean.uniqueADkey = it.recommend.ad.uniqueADkey
                        // Clears the ad row from any earlier emission first, so the list holds one
                        // ad row, at index 0.
                        dataList.removeAll { row -> TextUtils.equals(row.isAD, "1") }
                        dataList.add(0, serialsBean)
                    }
                }
                adapter.setNewData(dataList)
            },
        )
    }

    private fun toADorCar(item: RecommendBean.SerialsBean, position: Int) {
        // Ad rows count both ccUri and cc3dUri, track with id "-1" and jump to toUri. Other rows
        // open CarSerialActivity with the series id, name and a fixed pageFrom.
        if (TextUtils.equals(item.isAD, "1")) {
            AdUtils.incCounterAsyn(item.ccUri)
            AdUtils.incCounterAsyn(item.cc3dUri)
            SensorsUtil.trackFindCarLib(
                "DalbeLiaChooseCarRecommendSeriesClick", false, true,
                "-1", position.toString(),
            )
            AdJumpUtils.adJump(item.toUri, requireActivity())
        } else {
            SensorsUtil.trackFindCarLib(
                "DalbeLiaChooseCarRecommendSeriesClick", false, false,
                item.id.toString(), position.toString(),
            )
            val bundle = Bundle()
            bundle.putString("id", item.id.toString())
            bundle.putString("carSerialTitle", item.name)
            bundle.putString("pageFrom", "选车_推荐车系")
            IntentUtils.startActivity(
                context,
                CarSerialActivity::class.java, bundle,
            )
        }
    }
}
