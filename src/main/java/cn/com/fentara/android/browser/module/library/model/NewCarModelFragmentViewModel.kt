package cn.com.fentara.android.browser.module.library.model

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.model.PullScreenWebView
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelCommentAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelDealerAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFImageAdapter
import cn.com.fentara.android.browser.module.library.model.adapter.CarModelFSpotsAdapter
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.browser.module.library.serial.data.SerialContactSalesProxy
import cn.com.fentara.android.browser.module.library.serial.dialog.ContactSalesDialog
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.browser.utils.BrowserUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils
import com.blankj.utilcode.util.ScreenUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.lxj.xpopup.util.XPopupUtils
import com.pc.utils.http.IOkHttps

class NewCarModelFragmentViewModel : BaseViewModel() {
    val TAG = "车型页VM"
    var mBinding: FragmentCarModelBinding? = null
    private var mIOkHttps: IOkHttps? = null
    var mContext: Activity? = null

    var mCarModelId: String = ""
    var mCityId = ""
    var mCarSerialId: String = ""
    var mCarSerialName: String = ""
    var adTl551: AdUtils.AdInfo? = null

    private var mCarModelCommentAdapter: CarModelCommentAdapter? = null
    private var mCarModelDealerAdapter: CarModelDealerAdapter? = null
    private var mCarModelFImageAdapter: CarModelFImageAdapter? = null
    private var mCarModelFSpotsAdapter: CarModelFSpotsAdapter? = null


    private var contactSalesDialog: ContactSalesDialog? = null

    private var isDisableAskPrice = false

    private var isShowComment = false

    private var pageModel: CarModelDataModel? = null

    internal var mContactProxy: SerialContactSalesProxy? = null

    private var menuPosition = -1

    private var isShowSpots = true

    private val MAX_MONTH = 6

    /**
     * The binding, client and context must be stored first, because every init step reads them and
     * skips its view work while mBinding is null.
     */
    fun initView(
        carModelId: String,
        binding: FragmentCarModelBinding,
        iOkHttps: IOkHttps,
        context: Activity
    ) {
        mBinding = binding
        mIOkHttps = iOkHttps
        mContext = context
        mCarModelId = carModelId
        initTopLayout()
        initPriceLayout()
        initMenuAndOther()  //viewPage布局和tabLayout
        initAd()
        initLightspot()
        initDealer()//经销商
        initOwner()//车主评价
        initBottomBar()
    }

    /**
     * menuMap and menuList hold the tab entries for the view pager and its tab layout.
     */
    val menuMap = SparseArray<CarModelCustomTab>()
    val menuList = ArrayList<CustomTabEntity>()

    private fun initTopLayout() {
        val topImageList = ArrayList<String>()
        loadAdDealerInfo()
        mBinding?.apply {

            (topGLay.layoutParams as ViewGroup.MarginLayoutParams).let {
                val appWidth = ScreenUtils.getAppScreenWidth()
                // The top group starts below a band as tall as the app screen is wide plus 32dp,
                // e.g. 1080px wide at density 3 gives 1080 + 96 = 1176px.
                it.topMargin = appWidth + Res.dp2px(32f)
            }
        }

    }
    private var adInfoText551: AdUtils.AdInfo? = null
    /**
     * This exposes adInfoText551 outside the class, and a set replaces the ad that onAd551Click
     * uses.
     */
    var adText551: AdUtils.AdInfo?
        get() = adInfoText551
        set(value) {
            adInfoText551 = value
        }
    var adInfoText: AdUtils.AdInfo? = null



    /**
     * 获取广告数据
     */
    private fun initAd() {
        adInfoText = AdUtils.getCachedAdInfo( null, "auto.khd.zx.cxyzl.")
        adInfoText551 = AdUtils.getAd( "auto.khd.chexingwzl.")
        adTl551 = AdUtils.getAd( "auto.khd.chexingtw.")
        mBinding?.apply {
            mPageAdImage.layoutParams.let {
                val width: Int = XPopupUtils.getAppWidth(ContextHelper.application)
                // The ad image keeps a 25:3 ratio on the width minus 32dp of margins, e.g. (1080 -
                // 96) / 25 * 3 = 118.08, rounded to 118px.
                it.height = Math.round((width - Res.dp2px(32f)) / 25f * 3)
            }
            adInfoText?.let { adInfo ->
                val adTextputContent = adInfo.content
                // The text ad is shown only when it has content and AdSpUtils.showOrHideAD allows
                // its unique key; otherwise the slot and its padding are hidden.
                if (!TextUtils.isEmpty(adTextputContent) &&
                    AdSpUtils.showOrHideAD(
                        mContext,
                        adInfo.uniqueADkey
                    )
                ) {
                    adText.text = adTextputContent
                    // View counters fire only once the ad is actually shown, not when it is merely
                    // fetched.
                    AdUtils.incCounterAsyn(adInfo.viewCounter)
                    AdUtils.incCounterAsyn(adInfo.view3dCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.vcArrUris)
                    adLayout.setOnClickListener {
                        onAdClick()
                    }
                    // Closing records the ad key through AdSpUtils before hiding the layout and
                    // its padding.
                    adTag1.setOnClickListener {
                        var uniqueAdKey =adInfoText!!.uniqueADkey
                        if (!TextUtils.isEmpty(uniqueAdKey) && mContext != null) {
                            AdSpUtils.setCurAdInforSP( mContext,uniqueAdKey)
                        }
                        // The layout and its padding are always shown or hidden together, so no
                        // blank gap is left behind.
                        adLayout.gone()
                        adLayoutPadding.gone()
                    }
                    adLayout.visible()
                    adLayoutPadding.visible()
                } else {
                    adLayout.gone()
                    adLayoutPadding.gone()
                }
            } ?: run {
                adLayout.gone()
                adLayoutPadding.gone()
            }

            // The 551 text ad follows the same show, count and close rules as the text ad above.
            adInfoText551?.let { adInfo551 ->
                val adBottom551Content = adInfo551.content
                if (!TextUtils.isEmpty(adBottom551Content) && AdSpUtils.showOrHideAD(
                        mContext,
                        adInfo551.uniqueADkey
                    )
                ) {
                    adText551.text = adBottom551Content
                    AdUtils.incCounterAsyn(adInfo551.viewCounter)
                    AdUtils.incCounterAsyn(adInfo551.view3dCounter)
                    //好检查测点统计
                    AdUtils.excuAdCount(adInfo551.vcArrUris)
                    adText551LayoutPadding.visible()
                    adText551Layout.visible()
                    adText551Layout.setOnClickListener {
                        onAd551Click()
                    }
                    adTv.setOnClickListener {
                        var uniqueAdKey =adInfoText551!!.uniqueADkey
                        if (!TextUtils.isEmpty(uniqueAdKey) && mContext != null) {
                            AdSpUtils.setCurAdInforSP(mContext!!, uniqueAdKey)
                        }
                        adText551LayoutPadding.gone()
                        adText551Layout.gone()
                    }
                } else {
                    adText551LayoutPadding.gone()
                    adText551Layout.gone()
                }
            } ?: run {
                adText551LayoutPadding.gone()
                adText551Layout.gone()
            }

           adTl551?.apply {
               val content = this.content
               val title = this.title
               GlideUtils.loadImage(content,
                   tlAdIv,
                   R.drawable.car_serial_head_img_default)
               tlAdTv.text = title
               tvAd.setOnClickListener {
                   adTl551?.let {
                       if (mContext != null) {
                           AdSpUtils.setCurAdInforSP(mContext!!, it.uniqueADkey)
                       }
                   }

                   mChexingtwLayout.gone()
               }
               mChexingtwLayout.visible()
                mChexingtwLayout.setOnClickListener {
                    // This reads adTl551 at click time, so it uses whatever value the field holds
                    // when the tap happens.
                    val mAd = adTl551
                    if (mAd != null && mContext != null) {
                        AdUtils.incCounterAsyn(mAd.click3dCounter)
                        AdUtils.incCounterAsyn(mAd.clickCounter)
                        PullScreenWebView.startFullscreenWebView(
                            mContext!!,
                            PullScreenWebViewActivity::class.java, mAd.url
                        )
                    }
                }
               // loadAdDealerInfo is also called from initTopLayout, so it runs twice when this ad
               // exists.
               loadAdDealerInfo()
           } ?: run {
               mChexingtwLayout.gone()
            }


            // A tap does nothing unless both a context and the bound adImg are present.
            mPageAdImage.setOnClickListener {
                                if (mContext != null) {
                        val statisticAdInfo = adImg
                        if (statisticAdInfo!==null) {
                            AdUtils.incCounterAsyn(statisticAdInfo.click3dCounter)
                            AdUtils.incCounterAsyn(statisticAdInfo.clickCounter)
                            BrowserUtils.browserUrlWithInternal(mContext,statisticAdInfo)
                        }
                    }
            }
        }
    }

    /**
     * Click counters and the monitoring URIs fire before the fullscreen page opens. Nothing
     * happens without a context or an ad.
     */
    private fun onAdClick() {
        mBinding?.apply {
            adInfoText?.let { adInfo ->
                mContext?.let {
                    AdUtils.incCounterAsyn(adInfo.click3dCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.clickArrUris)
                    AdUtils.incCounterAsyn(adInfo.clickCounter)
                    PullScreenWebView.startFullscreenWebView(
                        mContext!!,
                        PullScreenWebViewActivity::class.java,
                        adInfo.url
                    )
                    //好检查监测统计结束
                }

            }
        }
    }

    /**
     * With a null ad or no context this does nothing. Otherwise it counts the click and opens the
     * ad URL.
     */
    fun onStatisticAdClick( adInfo: AdUtils.AdInfo?) {
        mContext?.let {
            if (adInfo !== null) {
                AdUtils.incCounterAsyn(adInfo.click3dCounter)
                AdUtils.incCounterAsyn(adInfo.clickCounter)
                BrowserUtils.browserUrlWithInternal(mContext,adInfo)
            }

        }
    }

    private fun onAd551Click() {
        mBinding?.apply {
            adInfoText551?.let { adInfo ->
                mContext?.let {
                    AdUtils.incCounterAsyn(adInfo.click3dCounter)
                    AdUtils.incCounterAsyn(adInfo.clickCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.clickArrUris)
                    PullScreenWebView.startFullscreenWebView(
                        mContext!!,
                        PullScreenWebViewActivity::class.java,
                        adInfo.url
                    )
                }
            }
        }
    }

    /**
     * A tab entry for the menu bar. Both icon getters return 0, so tabs show only their title, and
     * view is kept with the tab.
     */
    class CarModelCustomTab(var title: String, view: View) : CustomTabEntity {
        var view: View? = view

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }

        override fun getTabTitle(): String {
            return title
        }
    }

}
