/*
 * Shows the dealer-selection screen for a price inquiry or a test-drive booking, driven by a
 * DealerViewModel shared at activity scope. onViewCreated registers observers: status switches the
 * loading and error layout, requestState builds the two-tab pager of DealerListFragment pages and
 * the submit button, and codeInfo then uploadForm carry a submit through to the result page.
 * changeBoldTab keeps the tab styling and viewModel.type in step, and type decides which selection
 * list the submit button checks. After a successful upload the lead's phone and name are saved
 * locally, a result web page opens, a close broadcast goes out and the activity finishes.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentDealerBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper

import com.velrelin.android.basic.MFStatInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class DealerFragment : BaseFragment(R.layout.fragment_dealer) {
    /**
     * The delegate is picked once, at construction, from the fragment's runtime type. Both
     * variants bind from requireView(), so binding may only be read between view creation and view
     * destruction.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentDealerBinding by (
        if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<DealerFragment, FragmentDealerBinding> { fragment: DealerFragment ->
            FragmentDealerBinding.bind(fragment.requireView())
        } as ViewBindingProperty<DealerFragment, FragmentDealerBinding>
        else FragmentViewBindingProperty<DealerFragment, FragmentDealerBinding> { fragment: DealerFragment ->
            FragmentDealerBinding.bind(fragment.requireView())
        })
    /**
     * Obtained from the activity's ViewModelProvider, so any other owner asking the same activity
     * for DealerViewModel gets this same instance.
     */
    private lateinit var viewModel: DealerViewModel
    private var fragmentsList: ArrayList<Fragment>? = null
    private var fragmentDefault: DealerListFragment? = null
    private var fragmentLately: DealerListFragment? = null
    private var mViewPagerAdapter: MyViewPagerAdapter? = null
    /**
     * Kept so a later requestState emission can detach the old listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(DealerViewModel::class.java)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // Only codes 20, 0, 10 and 11 change the UI. 20 shows the network variant of the error
        // view when no network is available and the load-failed variant otherwise. 0 always shows
        // load-failed, 10 starts the white loading state, 11 ends it, and 21 or any other value is
        // ignored.
        viewModel.status.observe(requireActivity()) {
            when (it) {
                20 -> {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        showErrorLayout(true)
                    } else {
                        showErrorLayout(false)
                    }
                }
                0 -> {
                    showErrorLayout(false)
                }
                10 -> {
                    binding.layoutEx.setWhiteMode()
                    binding.layoutEx.loading()
                }
                11 -> {
                    binding.layoutEx.loaded()
                }
                21 -> {
                }
                else -> {

                }
            }
        }
        // Each emission builds fresh list fragments (0 and 1) and a new adapter, so the pager
        // always starts from the first tab again.
        viewModel.requestState.observe(requireActivity()) {
            fragmentsList = ArrayList()
            fragmentDefault = DealerListFragment(0)
            fragmentLately = DealerListFragment(1)
            fragmentsList!!.add(fragmentDefault!!)
            fragmentsList!!.add(fragmentLately!!)
            binding.indicator.setHost(binding.vpAgent, 16, 16)
            mViewPagerAdapter = MyViewPagerAdapter(childFragmentManager, fragmentsList!!)
            binding.vpAgent.adapter = mViewPagerAdapter
            // With two pages, a limit of one keeps both pages alive while the user swipes between
            // them.
            binding.vpAgent.offscreenPageLimit = 1
            // Without this removal, repeated emissions would stack listeners, and each page change
            // would run changeBoldTab once per stacked listener.
            pageChangeListener?.let { binding.vpAgent.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // 重置TAB样式
                    changeBoldTab(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            binding.vpAgent.addOnPageChangeListener(pageChangeListener!!)
            // Tab clicks and page swipes both route through changeBoldTab, so the styling and
            // viewModel.type cannot drift apart.
            binding.indicator.setOnTabClickListener {
                changeBoldTab(it)
            }
            // Resets viewModel.type to 0 to match the adapter's first page.
            changeBoldTab(0)
            // askType "0" labels the button as an inquiry; any other value, including null, labels
            // it as a test-drive booking.
            if (TextUtils.equals("0", viewModel.askType)) {
                binding.tvAskPrice.text = "立即询价"
            } else {
                binding.tvAskPrice.text = "预约试驾"
            }
            // viewModel.type picks the list to check: 0 checks defaultSelectCount, anything else
            // checks latelySelectCount. An empty list shows the network-error toast. Otherwise
            // isCompleteFilling runs.
            binding.tvAskPrice.setOnClickListener {
                if (viewModel.type == 0) {
                    if (viewModel.defaultSelectCount.size == 0) {
                        context?.let { it1 -> viewModel.showToast(it1, "网络异常") }
                    } else {
                        context?.let { it1 -> viewModel.isCompleteFilling(it1) }
                    }
                } else {
                    if (viewModel.latelySelectCount.size == 0) {
                        context?.let { it1 -> viewModel.showToast(it1, "网络异常") }
                    } else {
                        context?.let { it1 -> viewModel.isCompleteFilling(it1) }
                    }
                }
            }
        }
        // Called only after the status and requestState observers exist. The codeInfo and
        // uploadForm observers added next still get the latest value, because LiveData replays it
        // to new observers.
        viewModel.requestAgentInfo()
        // A msg of exactly "success" moves on to uploadForm. Any other msg is shown to the user as
        // a toast.
        viewModel.codeInfo.observe(requireActivity()) {
            if (TextUtils.equals(it.msg, "success")) {
                //逻辑鉴权通过  进行后续操作
                log("FFB-->已验证", "进行后续操作")
                context?.let { it1 -> viewModel.uploadForm(it1) }
            } else {
                context?.let { it1 ->
                    viewModel.showToast(it1, it.msg)
                }
            }
        }
        // The success branch does its steps in a fixed order: tracking, local save, URL build,
        // result page, broadcast, finish. finish runs last, after startActivity and sendBroadcast
        // have used the context.
        viewModel.uploadForm.observe(requireActivity()) {
            if (TextUtils.equals(it.msg, "success")) {
                //"0" 为询价，否则为预约试驾
                if (TextUtils.equals("0", viewModel.askType)) {
                    viewModel.trackDalbeLiaInquiryResult(true, "")
                } else {
                    viewModel.trackDalbeLiaBookTestDrive(true, "")
                }
                //保存留资信息
                saveAskPrickInfo()
                //编码姓名和电话
                val encryPhone =
                    EncryptionAlgorithmUtil.encodeWithURLEncoder(viewModel.phone)
                val encryptionLiuZiName =
                    EncryptionAlgorithmUtil.encodeWithURLEncoder(viewModel.name)
                // The phone and name are passed through encodeWithURLEncoder before being joined
                // into the query. The other values, such as the city name and gfPrice, are joined
                // as they are.
                val url =
                    "https://mobile.carsite.example/xsp/s/auto/info/price/askPriceSuccess2.xsp?entryId=" + it.data.id + "&regionId=" + viewModel.areaId.toString() + "&serialGroupId=" + viewModel.serialId + "&phone=" + encryPhone + "&name=" + encryptionLiuZiName + "&city=" + LocationHelper.getSelectedCityName() + "&gfPrice=" + viewModel.gfPrice + "&origin=4&cookie=" + SensorsDataAPI.sharedInstance().distinctId + "&imei=" + MFStatInfo.getString("device_id", "")
                // The URL is passed through EnvUtil.getTargetUrl before it reaches WebActivity
                // under the "url" key.
                val targetUrl: String = EnvUtil.getTargetUrl(url)
                val bundle = Bundle()
                bundle.putString("url", targetUrl)
                IntentUtils.startActivity(context, WebActivity::class.java, bundle)
                //发送通知给ffb关闭资源
                val intent = Intent()
                // The broadcast action string must match the receiver's filter exactly, or the
                // close request is lost.
                intent.action = "con.ffb.close.activity"
                context?.sendBroadcast(intent)
                //finish
                (context as DealerActivity).finish()
            } else {
                //"0" 为询价，否则为预约试驾
                if (TextUtils.equals("0", viewModel.askType)) {
                    viewModel.trackDalbeLiaInquiryResult(false, it.msg)
                } else {
                    viewModel.trackDalbeLiaBookTestDrive(false, it.msg)
                }
                context?.let { it1 -> viewModel.showToast(it1, "网络异常") }
            }
        }
        binding.layoutEx.setClickReLoadListener {
            // When mapX holds exactly this literal, reload starts auto-location through the
            // activity. Otherwise it only repeats the agent request.
            if (TextUtils.equals(viewModel.mapX, "4.9E-324")) {
                //初始化定位  替换默认城市
                (context as DealerActivity).startAutoLocation(true)
            } else {
                viewModel.requestAgentInfo()
            }

        }
    }

    /**
     * Stores the phone and name from the view model, the same values sent in the result URL.
     */
    private fun saveAskPrickInfo() {
        LiuZiHelper.updateLocalLiuZiInfo(requireContext(), viewModel.phone, viewModel.name)
    }

    /**
     * Writes pos into viewModel.type first. Index 0 makes the default tab bold, 18sp and
     * primary-colored and shows tvIndicator1. Any other index applies that style to the lately tab
     * and shows tvIndicator2. Colors are skipped when the fragment has no context.
     */
    private fun changeBoldTab(pos: Int) {
        viewModel.type = pos
        if (pos == 0) {
            binding.tvIndicator1.visibility = View.VISIBLE
            binding.tvIndicator2.visibility = View.GONE
            binding.tvDefaultIndicator.textSize = 18f
            binding.tvLatelyIndicator.textSize = 16f
            context?.let {
                binding.tvDefaultIndicator.setTextColor(
                    it.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E)
                )
            }
            context?.let {
                binding.tvLatelyIndicator.setTextColor(
                    it.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_secondary_gray_848792)
                )
            }
            binding.tvDefaultIndicator.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvLatelyIndicator.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            binding.tvIndicator1.visibility = View.GONE
            binding.tvIndicator2.visibility = View.VISIBLE
            binding.tvDefaultIndicator.textSize = 16f
            binding.tvLatelyIndicator.textSize = 18f
            context?.let {
                binding.tvDefaultIndicator.setTextColor(
                    it.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_secondary_gray_848792)
                )
            }
            context?.let {
                binding.tvLatelyIndicator.setTextColor(
                    it.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E)
                )
            }
            binding.tvDefaultIndicator.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvLatelyIndicator.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Ends the loading state before showing the exception view, so the spinner and the error never
     * show together.
     */
    private fun showErrorLayout(showNetError: Boolean) {
        binding.layoutEx.loaded()
        binding.layoutEx.exceptionView.visibility = View.VISIBLE
        if (showNetError) {
            binding.layoutEx.setNetworkException()
        } else {
            binding.layoutEx.setLoadFailedException()
        }
    }

    /**
     * Pages come straight from the list passed in, so getCount and getItem both follow its size
     * and order. A null fm throws right away because of the !! in the super call.
     */
    class MyViewPagerAdapter(fm: FragmentManager?, fragments: List<Fragment>) :
        FragmentStatePagerAdapter(fm!!) {
        var fragments: List<Fragment> = fragments

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
