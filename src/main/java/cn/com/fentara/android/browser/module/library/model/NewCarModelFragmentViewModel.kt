/*
 * Drives the car model detail screen: it fills every section of FragmentCarModelBinding, fetches
 * the model's data and sends user taps on to other screens. initView must run first. It stores the
 * binding, HTTP client and Activity, then wires listeners, layout sizes, ad slots and list
 * adapters. loadData then starts two loads: a light request, or a memory cache entry for the same
 * city, gives a quick header, price and bottom-bar render, while a full request's result becomes
 * pageModel and is passed to every update method. Click handlers read pageModel and mContext and
 * return quietly while either is null; flags such as isDisableAskPrice, isShowSpots and
 * isShowComment are set during updates and read later.
 */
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
import android.app.Activity
import android.util.Log
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.model.ADDealerInfoResp
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.GPSUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.km
import cn.com.fentara.android.common.location.LocationHelper
import com.velrelin.android.basic.MFStatInfo
import com.pc.utils.http.BaseHttpHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.content.Intent
import android.os.Bundle
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialBargainActivity
import cn.com.fentara.android.browser.module.library.serial.JqDjAd
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.activity.CarAdActivity
import cn.com.fentara.android.common.config.Config
import com.velrelin.android.basic.Mofang
import kotlin.jvm.internal.Ref
import android.content.Context
import android.widget.TextView
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPortModel
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.toSensorPost
import java.util.ArrayList
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.askprice.newestPrice.NewestPriceActivity
import cn.com.fentara.android.browser.module.information.InformationArticleActivity
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fendevio.tcloud.utils.UIHelper
import com.flyco.tablayout.listener.OnTabSelectListener
import org.json.JSONObject
import android.widget.ImageView
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.home.CarModelTopItemDecoration
import cn.com.fentara.android.browser.module.photo.term.HighlightsTermActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.HttpManager.PCResponse
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPhotoModel
import cn.com.fentara.android.browser.utils.DeviceUtils
import com.pc.utils.text.NumberUtils
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import java.text.SimpleDateFormat
import java.util.Locale
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.library.highlights.CarModelHighlightsActivity
import cn.com.fentara.android.browser.module.library.serial.data.SerialContactSalesData
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity
import cn.com.fentara.android.browser.utils.CommonBridgeUtils
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc
import com.velrelin.android.develop.sns.MFSnsService
import com.velrelin.android.develop.sns.MFSnsShareContent
import kotlin.math.ceil
import kotlin.math.floor

// This file shows part of the class NewCarModelFragmentViewModel. This part holds the
// car model page's top, price and menu layouts, their click handlers, the light-url loader
// and the nested tab entity. Members used here but declared in other parts:
//   val menuList: ArrayList<CustomTabEntity>
//   fun toCarDiscountActivity()
//   fun toCarPhotosActivity()
//   fun toBargainPage()
//   fun toPriceDownPage()
//   fun toFenQiPage(isBottom: Boolean)
//   fun toCarModelQueryPriceActivity(tv: TextView, isbottom: Boolean)
//   fun toCarSelectCarModel(serialId: String, serialName: String, modelId: String)
//   fun updateBottom(data: CarModelDataModel)
//   fun updateTopLayoutMsg(data: CarModelDataModel)
//   fun updatePriceLayoutMsg(data: CarModelDataModel)
//   fun updatePriceTrendMsg(data: CarModelDataModel)
//   fun toCalcLandPrice()
//   fun onReloadClick()
//   fun onStickyChange(binding: FragmentCarModelBinding, stickyViews: List<*>)
class NewCarModelFragmentViewModel : BaseViewModel() {
    /**
     * Log tag shared by every Log call in this class, including the one in onStickyViewsChanged,
     * which reads it through the model argument.
     */
    val TAG = "车型页VM"
    /**
     * Set once by initView; every init and update method reaches views through it and does nothing
     * while it is null.
     */
    var mBinding: FragmentCarModelBinding? = null
    /**
     * Client used for the full model request, the dealer ad request and the banner ad request. The
     * light request uses its own instance so that it can be cancelled on its own.
     */
    private var mIOkHttps: IOkHttps? = null
    /**
     * Host Activity. It is used to start screens, finish on bad input and feed ad and statistics
     * helpers; most handlers return early when it is null.
     */
    var mContext: Activity? = null

    //车型ID
    // 页面传递的ID
    var mCarModelId: String = ""
    //城市ID
    var mCityId = ""
    /**
     * Filled from whichever response arrives (light, cached or full). It is the key for
     * CarDataUtils.isDisableAskPrice and is passed to the highlights and comparison screens.
     */
    var mCarSerialId: String = ""
    var mCarSerialName: String = ""
    /**
     * Image-and-text ad slot fetched in initAd; when present it shows mChexingtwLayout and opens
     * its url full screen on tap.
     */
    var adTl551: AdUtils.AdInfo? = null

    /**
     * Adapters stay null until their init method runs, so update methods called before initView
     * skip their list refreshes through the safe calls.
     */
    private var mCarModelCommentAdapter: CarModelCommentAdapter? = null
    //经销商列表数据
    private var mCarModelDealerAdapter: CarModelDealerAdapter? = null
    private var mCarModelFImageAdapter: CarModelFImageAdapter? = null
    private var mCarModelFSpotsAdapter: CarModelFSpotsAdapter? = null


    /*************************************联系销售相关******************************************************/
    private var contactSalesDialog: ContactSalesDialog? = null

    // 当前车系是否不询价
    private var isDisableAskPrice = false //是否禁用询价

    /**
     * Set by updateCommentLayout and read by updateMenu to decide whether the owner-comment tab is
     * added, so the comment update must come first.
     */
    private var isShowComment = false

    /**
     * Full-response model; only loadFullUrl assigns it, so until that request succeeds most tap
     * handlers see null and do nothing.
     */
    private var pageModel: CarModelDataModel? = null

    /**
     * Created together with the contact-sales dialog on its first showing and kept afterwards.
     */
    internal var mContactProxy: SerialContactSalesProxy? = null

    /**
     * Tab index picked by the user whose smooth scroll is still running, or -1 when none. It stops
     * onStickyViewsChanged from moving the tab bar away from that choice mid-scroll.
     */
    private var menuPosition = -1

    /**
     * Set by updateSpotsLayoutMsg and read by updateMenu; starts true, so the highlights tab is
     * offered until data says otherwise.
     */
    private var isShowSpots = true

    /**
     * Number of most recent price-trend points kept for the chart.
     */
    private val MAX_MONTH = 6

    fun initView(
        carModelId: String,
        binding: FragmentCarModelBinding,
        iOkHttps: IOkHttps,
        context: Activity
    ) {
        // The fields must be stored before the init calls below, because each of them reads
        // mBinding, mContext or mIOkHttps.
        mBinding = binding
        mIOkHttps = iOkHttps
        mContext = context
        mCarModelId = carModelId
        // initMenuAndOther fills menuMap, which updateMenu indexes later, and initDealer and
        // initOwner create the adapters that the update methods refresh. So this whole sequence
        // has to finish before loadData's responses arrive.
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
     * Maps a section's layout id to its tab; filled in initMenuAndOther and used by updateMenu to
     * build menuList in a fixed order.
     */
    val menuMap = SparseArray<CarModelCustomTab>()
    /**
     * Tabs currently shown in mCarModelMenuBar; rebuilt by updateMenu and indexed by position in
     * onTabSelect.
     */
    val menuList = ArrayList<CustomTabEntity>()

    /**
     * 初始化头部布局
     */
    private fun initTopLayout() {
        val topImageList = ArrayList<String>()
        // Starts the dealer ad request; it does nothing unless adInfo is already set.
        loadAdDealerInfo()
        mBinding?.apply {

            (topGLay.layoutParams as ViewGroup.MarginLayoutParams).let {
                // Pushes topGLay below a square area as wide as the screen plus 32dp. At 1080 px
                // width and density 3, topMargin is 1080 + 96 = 1176 px.
                val appWidth = ScreenUtils.getAppScreenWidth()
                it.topMargin = appWidth + Res.dp2px(32f)
            }
        }

        mBinding?.run {
            // Fake bold draws the price texts heavier through their Paint without changing the
            // typeface.
            mRealPrice.paint.isFakeBoldText = true
            mLocalityPrice.paint.isFakeBoldText = true
            mLocalityPriceUnit.paint.isFakeBoldText = true
            mCarModelImageList.run {
                // Horizontal image strip with 2dp gaps; any tap on an image opens the photo atlas
                // through toCarPhotosActivity.
                Recyclers.initRecyclerHorizontaLLinear(this)
                Recyclers.setPaddingDivider(this, Res.dp2px(2f))
                val carModelImageAdapter = CarModelFImageAdapter()
                carModelImageAdapter.setOnItemClickListener { _, _, _ ->
                    toCarPhotosActivity()
                }
                // The adapter is kept in a field so updateTopLayoutMsg can later replace its
                // items.
                setAdapter(carModelImageAdapter)
                mCarModelFImageAdapter = carModelImageAdapter
            }
            // 切换车型角标
            mChangeCarModel.setOnClickListener { v: View? ->
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                // The model switcher needs serial id, serial name and model id from the full
                // response, so it is inert until pageModel exists.
                val model = pageModel ?: return@setOnClickListener
                toCarSelectCarModel(model.serialId.toString(), model.serialGroupName, model.modelId.toString())
            }
            // 实时价列表
            mRealPriceLayout.setOnClickListener { v: View? ->
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                // The real-time price row opens the landing-price calculator, as the calculator
                // button does.
                toCalcLandPrice()
            }
            // 询个底价列表
            mLocalityPriceLaout.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                // Passes false, so toCarModelQueryPriceActivity never reads the text of
                // askPriceTvBottom on this path and takes the top-area tracking branch.
                toCarModelQueryPriceActivity(askPriceTvBottom, false)
            }
            // 车型评价
            mCarModelEvaluationLayout.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Review tap needs a context, a pageModel with modelOverview and a non-empty
                // ictWapUrl; if any is missing, the tap is only tracked.
                val context = mContext ?: return@setOnClickListener
                val model = pageModel
                if (model == null || model.modelOverview == null) return@setOnClickListener
                if (TextUtils.isEmpty(model.modelOverview.ictWapUrl)) return@setOnClickListener
                // Adds hiddenShareBtn=0 and isHideTopBar=1 as query parameters before opening the
                // review page in the common web view.
                val url = UrlBuilder.url(model.modelOverview.ictWapUrl)
                        .param("hiddenShareBtn", "0")
                        .param("isHideTopBar", "1")
                        .build()

                Log.d(TAG, "ict300 initTopLayout: 链接:$url")
                UIHelper.startCommonWebView(context, url, false)
            }
        }
    }
    /**
     * Backing field for the text ad shown in adText551Layout; adText551 below exposes it for
     * reading and writing.
     */
    private var adInfoText551: AdUtils.AdInfo? = null
    var adText551: AdUtils.AdInfo?
        get() = adInfoText551
        set(value) {
            adInfoText551 = value
        }
    /**
     * Text ad read from AdUtils' cache for the top text slot; set in initAd and read again by
     * onAdClick.
     */
    var adInfoText: AdUtils.AdInfo? = null



    /**
     * 获取广告数据
     */
    private fun initAd() {
        // The top text ad comes from the cache, while the other two slots call AdUtils.getAd; each
        // slot is keyed by its own ad position string.
        adInfoText = AdUtils.getCachedAdInfo( null, "auto.khd.zx.cxyzl.")
        adInfoText551 = AdUtils.getAd( "auto.khd.chexingwzl.")
        adTl551 = AdUtils.getAd( "auto.khd.chexingtw.")
        mBinding?.apply {
            // Banner height keeps a 25:3 ratio of the app width minus 32dp. At width 1080 px and
            // density 3: (1080 - 96) / 25 × 3 = 118.08, rounded to 118 px.
            mPageAdImage.layoutParams.let {
                val width: Int = XPopupUtils.getAppWidth(ContextHelper.application)
                it.height = Math.round((width - Res.dp2px(32f)) / 25f * 3)
            }
            adInfoText?.let { adInfo ->
                val adTextputContent = adInfo.content
                // The text ad appears only when it has content and AdSpUtils.showOrHideAD allows
                // its uniqueADkey; otherwise, as when there is no ad, both the ad and its padding
                // are hidden.
                if (!TextUtils.isEmpty(adTextputContent) &&
                    AdSpUtils.showOrHideAD(
                        mContext,
                        adInfo.uniqueADkey
                    )
                ) {
                    adText.text = adTextputContent
                    // Impression counters (own, third-party and check URIs) fire once each time
                    // this method shows the ad, not on every scroll.
                    AdUtils.incCounterAsyn(adInfo.viewCounter)
                    AdUtils.incCounterAsyn(adInfo.view3dCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.vcArrUris)
                    // Taps on the ad body go to onAdClick, which fires the click counters and
                    // opens the ad url.
                    adLayout.setOnClickListener {
                        onAdClick()
                    }
                    adTag1.setOnClickListener {
                        // The close tag records the ad's uniqueADkey through
                        // AdSpUtils.setCurAdInforSP, the same key showOrHideAD is given when
                        // deciding visibility, and then hides the slot.
                        var uniqueAdKey =adInfoText!!.uniqueADkey
                        if (!TextUtils.isEmpty(uniqueAdKey) && mContext != null) {
                            AdSpUtils.setCurAdInforSP( mContext,uniqueAdKey)
                        }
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

            // Second text ad slot, handled like the first: shown only with content and
            // showOrHideAD's approval, with impression counters fired on display.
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
                    // Closing this slot stores its uniqueADkey through AdSpUtils and hides both
                    // the layout and its padding.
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

           // Image-and-text slot: when the ad exists, its content is loaded as the image, with a
           // default drawable as placeholder, and its title is shown beside it.
           adTl551?.apply {
               val content = this.content
               val title = this.title
               GlideUtils.loadImage(content,
                   tlAdIv,
                   R.drawable.car_serial_head_img_default)
               tlAdTv.text = title
               // The tvAd close control stores the ad key, when a context exists, and hides the
               // whole slot.
               tvAd.setOnClickListener {
                   adTl551?.let {
                       if (mContext != null) {
                           AdSpUtils.setCurAdInforSP(mContext!!, it.uniqueADkey)
                       }
                   }

                   mChexingtwLayout.gone()
               }
               // A tap fires both click counters before opening the ad url in a full-screen
               // pull-down web view.
               mChexingtwLayout.visible()
                mChexingtwLayout.setOnClickListener {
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
               // Starts the dealer ad request again once this ad is bound; with adInfo unset it
               // returns without a request, as the call in initTopLayout does.
               loadAdDealerInfo()
           } ?: run {
               mChexingtwLayout.gone()
            }


            // A tap does nothing beyond tracking unless both a context and the page model are present.
            mPageAdImage.setOnClickListener {
                onBannerClick(it)
            }
        }
    }

    /**
     * Fires the third-party, check-URI and own click counters for the top text ad, then opens its
     * url full screen; it does nothing without both the ad and a context.
     */
    private fun onAdClick() {
        mBinding?.apply {
            adInfoText?.let { adInfo ->
                mContext?.let {
                    //第三方统计
                    AdUtils.incCounterAsyn(adInfo.click3dCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.ccArrUris)
                    //天擎接口统计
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
     * Fires both click counters for the given ad and opens it through
     * BrowserUtils.browserUrlWithInternal; it needs a context and a non-null ad.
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

    // ======================================ad点击 start====================================================
    private fun onAd551Click() {
        // Same click flow as onAdClick but for the second text slot, with the counters fired in a
        // different order.
        mBinding?.apply {
            adInfoText551?.let { adInfo ->
                mContext?.let {
                    //第三方统计
                    AdUtils.incCounterAsyn(adInfo.click3dCounter)
                    //天擎接口统计
                    AdUtils.incCounterAsyn(adInfo.clickCounter)
                    //好检查测点统计
                     AdUtils.excuAdCount(adInfo.ccArrUris)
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
     *
     * A menu tab that pairs a title with the section view it scrolls to. Both icons are 0, so only
     * the title is supplied.
     *
     * Both icons are 0; each tab supplies only a title and its view.
     */
    class CarModelCustomTab(var title: String, view: View) : CustomTabEntity {
        /**
         * Section view the tab scrolls to; onTabSelect scrolls only while this view is VISIBLE.
         */
        var view: View? = view

        /**
         * Icons are 0 for both states, so the tab bar shows only getTabTitle.
         */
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

    /**
     * Ad whose serial, manufacturer and full-name settings scope the dealer ad request;
     * loadAdDealerInfo does nothing while it is null.
     */
    private var adInfo: AdUtils.AdInfo? = null
    companion object {
        /**
         * SharedPreferences file and keys holding a stored longitude and latitude, read first by
         * userLocation.
         */
        private const val SP_LONGLAT_FILE_NAME = "kongzi_pre"// 经纬度的sp文件名称
        private const val SP_KONGZI_JD = "kongzi_key_jd" //经度key
        private const val SP_KONGZI_WD = "kongzi_key_wd" //纬度key
        /**
         * Keys under which MFStatInfo holds a location, used when the stored preference values
         * fail checkLongitudeLatitude.
         */
        private const val LOCATION_LONGITUDE_KEY = "location_longitude"// MFStatInfo中的经度key
        private const val LOCATION_LATITUDE_KEY = "location_latitude"// MFStatInfo中的纬度key
        // ======================================经销商广告 begin====================================================
        /**
         * dealerAdMapClick ：门店地图的点击事件
         */
        private fun dealerAdMapClick(
            info: Ref.ObjectRef<DealerInfo?>,
            model: NewCarModelFragmentViewModel,
            view: View
        ) {
            // Opens the dealer map with mapX as "jing", mapY as "wei" and the dealer name; the tap
            // is only tracked when the ref holds no dealer.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (info.element != null) {
                val bundle = Bundle()
                bundle.putString("jing", info.element!!.mapX)
                bundle.putString("wei", info.element!!.mapY)
                bundle.putString("name", info.element!!.name)
                IntentUtils.startActivity(model.mContext!!, CarModelDealerMapActivity::class.java, bundle)
            }
        }

        /**
         * dealerAdVipClick ：经销商主页的点击事件
         */
        private fun dealerAdVipClick(
            infoVIP: Ref.ObjectRef<DealerInfo?>,
            model: NewCarModelFragmentViewModel,
            view: View
        ) {
            // Opens the dealer home page keyed by the VIP dealer's id; the tap is only tracked
            // when the ref is empty.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (infoVIP.element != null) {
                val bundle = Bundle()
                bundle.putString("dealerId", infoVIP.element!!.id)
                IntentUtils.startActivity(model.mContext!!, DealerMainActivity::class.java, bundle)
            }
        }
        /**
         * Tracks the parameters-card tap and sends it to toCarParamsActivity on the given view
         * model.
         */
        @JvmStatic
        private fun onCarParamLayoutClick(viewModel: NewCarModelFragmentViewModel, view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            viewModel.toCarParamsActivity()
        }
        // ======================================经销商广告 end====================================================
    }

    /**
     * banner
     */
    private fun onBannerClick(view: View) {
        // The banner opens hpBanner.linkUrl only when nhpEntrance exists with hideEntrance == 0,
        // the same condition updateAD uses to show the image, and the link is not empty.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        pageModel?.apply {
            mContext?.let {
                if (nhpEntrance != null && nhpEntrance!!.hideEntrance == 0) {
                    if (!TextUtils.isEmpty(hpBanner?.linkUrl)) {
                        AppUriJumpUtils.dispatchByUrl(it, null, hpBanner?.linkUrl, 0,"车型页-banner")
                    }
                }
            }
        }
    }

    /**
     * 得到用户位置
     */
    fun userLocation(): Pair<String, String>? {

        //首先从SP取得
        val jd = PreferencesUtils.getPreference(
            ContextHelper.application,
            SP_LONGLAT_FILE_NAME, SP_KONGZI_JD, "0"
        )
        // Both sources return "0" when absent, which checkLongitudeLatitude rejects. Preferences
        // win when valid, then MFStatInfo, and null means no usable location.
        val wd = PreferencesUtils.getPreference(
            ContextHelper.application,
            SP_LONGLAT_FILE_NAME, SP_KONGZI_WD, "0"
        )

        // The Pair is (longitude, latitude) as read from the two keys; loadAdDealerInfo passes
        // first and second to GPSUtil.getDistance in that order.
        if (checkLongitudeLatitude(jd, wd)) {
            return Pair(jd, wd)
        } else {
            val jd2 = MFStatInfo.getString(LOCATION_LONGITUDE_KEY, "0")
            val wd2 = MFStatInfo.getString(LOCATION_LATITUDE_KEY, "0")
            if (checkLongitudeLatitude(jd2, wd2)) {
                return Pair(jd2, wd2)
            }
            return null
        }

    }

    /**
     * 校验 经纬度
     */
    private fun checkLongitudeLatitude(longitude: String, latitude: String): Boolean {
        var result = false
        try {
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                return false
            }
            if ("0" == latitude || "0" == longitude) {
                return false
            }
            val lo = longitude.toDouble()
            val la = latitude.toDouble()

            if (lo == 0.0 || la == 0.0) {
                return false
            }
            result = true
        } catch (e: Exception) {

        }
        return result
    }


    /**
     * 拉广告 经销商信息
     */
    private fun loadAdDealerInfo() {

        // Builds the dealer ad query from adInfo; "null" or "none" in any letter case is sent as
        // an empty parameter, so a serialIds of "NULL" becomes "".
        adInfo?.let {
            val serialIds = if (it.serialIds.equals("null", true) || it.serialIds.equals(
                    "none",
                    true
                )
            ) "" else it.serialIds
            val manuId =
                if (it.manuId.equals("null", true) || it.manuId.equals("none", true)) "" else it.manuId

            val url = UrlBuilder
                .url(Urls.AD_DEALER_URL)
                .param("cityId", LocationHelper.getSelectedCityId(182))
                .param("serialId", serialIds)
                .param("manuId", manuId)
                .param("isFullName", it.isFullName)
                .build()

            Log.d(TAG, "图文经销商广告 loadAdDealerInfo: ---> url:$url")

            // The error callback is empty, so a failed request leaves the dealer ad views as they
            // were.
            mIOkHttps?.get(url, object : BaseHttpHandler<ADDealerInfoResp>() {
                override fun onError(msg: String) {
                }

                override fun onSuccess(response: ADDealerInfoResp) {
                    // An empty or missing dealerList stops here without touching the views.
                    if (response.dealerList.isNullOrEmpty()) {
                        return
                    }


                    //最近的VIP经销商
                    var nearestVip: DealerInfo? = null
                    //最近的经销商
                    var nearestNormal: DealerInfo? = null

                    // Stays empty when userLocation() is null, so setDealerAdView then returns at
                    // once and no dealer ad is shown.
                    val dealerList = mutableListOf<DealerInfo>()
                    //全都有了，那就是说明用户位置可以正常拿到
                    userLocation()?.let { userLocation ->
                        response.dealerList?.forEach {
                            //首先判断最近
                            if (nearestVip == null) {
                                //尝试取得第一个vip
                                val vip = if (it.isVIP()) it else null

                                // Until a VIP is found, each element is tried. nearestVip becomes
                                // the first VIP in the list, with its distance stored when it has
                                // coordinates, and stays null while the elements are not VIP.
                                nearestVip = vip

                                if (vip != null && !TextUtils.isEmpty(vip.mapX) && !TextUtils.isEmpty(vip.mapY)) {
                                    vip.apply {
                                        distance = GPSUtil.getDistance(
                                            userLocation.first.toDouble(), userLocation.second.toDouble(), mapX.toDouble(), mapY.toDouble()
                                        ).toString()
                                    }
                                }
                            }

                            //如果nearestVip == null ，这里肯定不会运行，逻辑走不到
                            nearestVip?.let { vip ->
                                if (it.isVIP() && !TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    val distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    )
                                    // A later VIP with coordinates replaces nearestVip only when
                                    // strictly closer; for the element just chosen, comparing with
                                    // itself never replaces it.
                                    if (distance < vip.distance.toDouble()) {
                                        it.distance = distance.toString()

                                        nearestVip = it
                                    }
                                }
                            }


                            //开始找最近的经销商
                            nearestNormal?.let { dealer ->

                                if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    val distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    )
                                    if (distance < dealer.distance.toDouble()) {
                                        it.distance = distance.toString()
                                        nearestNormal = it
                                    }
                                }
                            }
                            // The first dealer of the list, VIP or not, seeds nearestNormal. Any
                            // later dealer with coordinates that is strictly closer replaces it,
                            // so the result can itself be a VIP.
                            if (nearestNormal == null) {
                                if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                                    it.distance = GPSUtil.getDistance(
                                        userLocation.first.toDouble(), userLocation.second.toDouble(), it.mapX.toDouble(), it.mapY.toDouble()
                                    ).toString()
                                }
                                nearestNormal = it
                            }
                        }

                        //取得距离,公里
                        try {
                            nearestVip?.apply { distance = distance.toDouble().km().toString() }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        nearestNormal?.let { normal ->
                            try {
                                // Skips a second conversion when nearestNormal is the same object
                                // as nearestVip, since its distance string was already converted
                                // just above.
                                if (nearestVip != normal) {
                                    normal.apply { distance = distance.toDouble().km().toString() }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // When the closest dealer overall is a VIP, only it is passed on.
                            // Otherwise the list holds the closest dealer followed by the nearest
                            // VIP, if any.
                            if (normal.isVIP()) {
                                dealerList.add(normal)
                            } else {
                                val list = mutableListOf(normal)
                                nearestVip?.let {
                                    list.add(it)
                                }
                                dealerList.addAll(list)
                            }
                        }

                    }


                    // Runs even when the list is empty; setDealerAdView returns early in that
                    // case.
                    setDealerAdView(dealerList)


                }

            })
        }
    }

    /**
     * 设置经销商布局
     */
    private fun setDealerAdView(data: List<DealerInfo>?) {
        // Nothing changes on empty data or without a context, so an earlier dealer ad stays as it
        // was.
        if (data.isNullOrEmpty() || mContext == null) {
            return
        }
        mBinding?.apply {
            //取得最近，
            var nearest: DealerInfo? = null
            //取得最好
            var best: DealerInfo? = null

            // The container is made visible before the cards, which are then hidden and shown one
            // by one below.
            layoutAdDealerInfo.layoutAdBottom.visible()
            // Sorts the list into roles: the last VIP becomes best and the last non-VIP becomes
            // nearest. With the list built by loadAdDealerInfo there is at most one of each.
            data.forEach {
                if (it.isVIP()) {
                    best = it
                } else {
                    nearest = it
                }
            }

            // Each listener wraps its dealer in a Ref.ObjectRef for the companion handlers, which
            // do nothing if the wrapped dealer is null.
            layoutAdDealerInfo.layoutAdNormal.setOnClickListener { dealerAdMapClick(Ref.ObjectRef<DealerInfo?>().also { ref -> ref.element = nearest }, this@NewCarModelFragmentViewModel, it) }
            layoutAdDealerInfo.layoutAdVip.setOnClickListener { dealerAdVipClick(Ref.ObjectRef<DealerInfo?>().also { ref -> ref.element = best }, this@NewCarModelFragmentViewModel, it) }


            // Both cards start hidden, so a role with no dealer keeps its card hidden.
            layoutAdDealerInfo.layoutAdNormal.gone()
            layoutAdDealerInfo.layoutAdVip.gone()
            nearest?.let { dealer ->

                //邻近,初始化
                layoutAdDealerInfo.layoutAdNormal.visible()
                if (TextUtils.isEmpty(dealer.distance)) {
                    layoutAdDealerInfo.tvAdDistance.gone()
                    layoutAdDealerInfo.tvAdDistanceSuffix.gone()

                } else {
                    layoutAdDealerInfo.tvAdDistance.visible()
                    layoutAdDealerInfo.tvAdDistanceSuffix.visible()

                    layoutAdDealerInfo.tvAdDistance.text = dealer.distance
                }

                layoutAdDealerInfo.tvAdDealer.text = dealer.name

            }

            best?.let { dealer ->
                //vip 初始化

                //检测是否存在邻近优惠
                val params = layoutAdDealerInfo.layoutAdVip.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    // The VIP card gets a 16dp top margin only when the normal card above it is
                    // shown, so a lone VIP card sits flush.
                    params.topMargin = if (layoutAdDealerInfo.layoutAdNormal.visibility == View.VISIBLE) {
                        DisplayUtils.dp2px(16f)
                    } else {
                        0
                    }
                }

                layoutAdDealerInfo.layoutAdVip.visible()

                if (TextUtils.isEmpty(dealer.distance)) {
                    layoutAdDealerInfo.tvAdDistanceVip.gone()
                    layoutAdDealerInfo.tvAdDistanceVipSuffix.gone()
                } else {
                    layoutAdDealerInfo.tvAdDistanceVip.visible()
                    layoutAdDealerInfo.tvAdDistanceVipSuffix.visible()

                    layoutAdDealerInfo.tvAdDistanceVip.text = dealer.distance
                }

                layoutAdDealerInfo.tvAdDealerVip.text = dealer.name

                // The level tag appears only when levelStr has text.
                if (TextUtils.isEmpty(dealer.levelStr)) {
                    layoutAdDealerInfo.tvAdTagVip.gone()
                } else {
                    layoutAdDealerInfo.tvAdTagVip.visible()
                    layoutAdDealerInfo.tvAdTagVip.text = dealer.levelStr
                }
            }
        }

    }

    /**
     * loadYouLikeAd ：广告点，加载广告
     */
    private fun loadYouLikeAd(userArea: String) {
        // Needs pageModel for the serial id, so it is only useful after the full response, which
        // is where it is called.
        if (pageModel == null) {
            return
        }
        // userArea is the province name followed by the city name, as loadFullUrl builds it.
        val url = UrlBuilder.url(Urls.CAR_MODEL_AD)
            .param("serialId", pageModel!!.serialId.toString())
            .param("userArea", userArea)
            .build()
        Log.d(TAG, "b端点金广告 loadYouLikeAd: ---> url:$url")
        if (mIOkHttps != null) {
            mIOkHttps!!.get(url, object : BaseHttpHandler<JqDjAd>() {
                override fun onSuccess(response: JqDjAd) {
                    // The block is shown only for a status above -1 with a djAd present. On any
                    // other answer or an error, the block and its padding are hidden.
                    if (response.status > -1 && response.djAd != null) {
                        val binding = mBinding
                        if (binding != null) {
                            binding.mFengqiAdText.text = response.djAd.title
                            binding.mFenqiAdLayout.visible()
                            binding.mFenqiAdLayoutPadding.visible()
                            binding.mFenqiAdLayout.setOnClickListener { view ->
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                val bundle = Bundle()
                                // A tap with an empty jumpUrl is tracked but opens nothing.
                                if (!TextUtils.isEmpty(response.djAd.jumpUrl)) {
                                    bundle.putString("url", response.djAd.jumpUrl)
                                    IntentUtils.startActivity(mContext!!, CarAdActivity::class.java, bundle)
                                }
                            }
                            binding.mFengqiAdClose.setOnClickListener { view ->
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                binding.mFenqiAdLayout.gone()
                                binding.mFenqiAdLayoutPadding.gone()
                            }
                        }
                    } else {
                        if (mBinding != null) {
                            mBinding!!.mFenqiAdLayout.gone()
                            mBinding!!.mFenqiAdLayoutPadding.gone()
                        }
                    }
                }

                override fun onError(msg: String) {
                    if (mBinding != null) {
                        mBinding!!.mFenqiAdLayout.gone()
                        mBinding!!.mFenqiAdLayoutPadding.gone()
                    }
                }
            })
        }
    }

    // ======================================  拼团横幅跳转直播页 ====================================================
    private fun toFengTuanLive() {
        // Opens the live page of the first group-buy activity, only when that activity's id is
        // positive; hiddenShareBtn 1 turns off sharing on that page.
        if (pageModel == null || mContext == null) {
            return
        }
        if (pageModel!!.buyCarGroup != null && pageModel!!.buyCarGroup.activitys != null
            && pageModel!!.buyCarGroup.activitys.size > 0
        ) {
            if (pageModel!!.buyCarGroup.activitys[0].id > 0) {
                //mofang统计
                Mofang.onExtEvent(mContext, 13196, "event", null, 0, null, null, null)
                val bundle = Bundle()
                bundle.putString("url", pageModel!!.buyCarGroup.activitys[0].liveUrl)
                bundle.putInt("hiddenShareBtn", 1) //不带分享功能
                IntentUtils.startActivity(mContext!!, PullScreenWebViewActivity::class.java, bundle)
            }
        }
    }

    // ======================================ad点击 end====================================================
    // ======================================底部PK bar + 分期 Start====================================================
    private fun initBottomBar() {
        // Wires the bottom bar; returns without a binding, so updateVsNum's count and the
        // listeners are both skipped.
        val binding = mBinding ?: return
        // Shows the comparison count right away, before any model data arrives.
        updateVsNum()
        binding.llPk.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            toCarVsListActivity()
        }
        //分期
        binding.fenqiTvBottom.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            toFenQiPage(true)
        }
        binding.tvContactSalesModel.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            showSaleDialog()
        }
        binding.askPriceLayoutBottom.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // Passes the live bottom label so toCarModelQueryPriceActivity can tell the test-drive
            // text from the price request.
            toCarModelQueryPriceActivity(binding.askPriceTvBottom, true)
        }
    }
    // ======================================底部PK bar + 分期 end====================================================

    private fun toCarDiscountActivity() {
        // Blocked entirely for serials where asking price is disabled, then requires a context and
        // pageModel.
        if (isDisableAskPrice) {
            Log.d(TAG, "toCarDiscountActivity: ----> 车型优惠页  拦截")
            return
        }
        if (mContext == null || pageModel == null) {
            return
        }
        val intent = Intent()
        intent.setClass(mContext!!, CarDiscountActivity::class.java)
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
        intent.putExtra(Config.KEY_CAR_MODEL_ID, pageModel!!.modelId.toString())
        // from_key 0 is passed to CarDiscountActivity as given.
        intent.putExtra("from_key", 0)
        mContext!!.startActivity(intent)
    }

    private fun toCarPhotosActivity() {
        if (mContext == null || pageModel == null) {
            return
        }
        // A missing overview counts as standard pictures (1). Otherwise only isModelStandardPic ==
        // 1 counts as standard, so a 0 or 2 leads to the serial-level atlas.
        val modelOverview = pageModel!!.modelOverview
        // 无车型概览时按标准图处理
        val isStandardPic: Int = if (modelOverview != null) {
            if (1 != modelOverview.isModelStandardPic) {
                0
            } else {
                1
            }
        } else {
            1
        }
        // Opens nothing unless the Activity window has focus, so taps while another window covers
        // the page are ignored.
        if (mContext?.hasWindowFocus() == true) {
            // Non-standard pictures open the atlas in serial mode with the overview image as
            // screenImgUrl; standard pictures open it in model mode with the model id and name.
            if (isStandardPic == 0) {
                val bundle = Bundle()
                bundle.putString(Config.KEY_WHERE, "CarSerialActivity")
                bundle.putString(Config.KEY_TITLE, pageModel!!.serialGroupName)
                bundle.putString(Config.KEY_SERIAL_NAME, pageModel!!.serialGroupName)
                bundle.putString("detailModelId", pageModel!!.modelId.toString())
                bundle.putString("screenImgUrl", modelOverview?.baiPic_400x300)
                bundle.putString(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
                bundle.putString("typeId", "1")
                IntentUtils.startActivity(mContext!!, CarAtlasActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString(Config.KEY_WHERE, "CarModelAactivity")
                bundle.putString("selected_title", "图片列表")
                bundle.putBoolean("isSerialPage", true)
                bundle.putString(Config.KEY_SERIAL_NAME, pageModel!!.serialGroupName)
                bundle.putString(Config.KEY_CAR_SERIAL_ID, pageModel!!.serialId.toString())
                bundle.putString(Config.KEY_TITLE, pageModel!!.modelName)
                bundle.putString(Config.KEY_CAR_MODEL_ID, pageModel!!.modelId.toString())
                bundle.putString("typeId", "1")
                IntentUtils.startActivity(mContext!!, CarAtlasActivity::class.java, bundle)
            }
        }
    }

    /**
     * 跳转 砍价，entry id = 1261
     */
    private fun toBargainPage() {
        // Blocked without a context, for disabled-ask-price serials and without pageModel; a null
        // overview also leads to no action.
        if (mContext == null) {
            return
        }
        if (isDisableAskPrice) {
            Log.d(TAG, "toBargainPage: ----> 砍价拦截 ")
            return
        }
        if (pageModel == null) {
            return
        }
        val overview = pageModel!!.modelOverview
        if (overview != null) {
            // stateId -1, 0 and 3 only log; 1 and 2 open the bargain page; any other value does
            // nothing.
            if (-1 == overview.stateId || 0 == overview.stateId || 3 == overview.stateId) {
                Log.d(TAG, "砍价: 不可点击 ")
            } else if (overview.stateId == 1 || overview.stateId == 2) {
                Mofang.onExtEvent(mContext, Config.CAR_MODEL_BARGAIN, "event", "", 0, null, null, null)
                val intent = Intent(mContext, CarSerialBargainActivity::class.java)
                intent.putExtra("url", overview.baiPic_400x300)
                intent.putExtra("id", pageModel!!.serialId.toString())
                intent.putExtra("modelId", pageModel!!.modelId.toString())
                intent.putExtra("modelName", pageModel!!.modelName)
                intent.putExtra("carModelId", pageModel!!.modelId.toString())
                intent.putExtra("entryid", "1261")
                mContext!!.startActivity(intent)
            }
        }
    }

    /**
     * 跳转降价页，entry id = 1262
     */
    fun toPriceDownPage() {
        // Unlike the bargain and discount entries, this one does not consult isDisableAskPrice.
        if (pageModel == null) {
            return
        }
        Mofang.onExtEvent(mContext, 10543, "event", "", 0, null, null, null)
        val intent = Intent(mContext, CarModelPriceDownActivity::class.java)
        val overview = pageModel!!.modelOverview
        intent.putExtra("url", overview?.baiPic_400x300)
        intent.putExtra("serialId", pageModel!!.serialId.toString())
        intent.putExtra("modelId", pageModel!!.modelId.toString())
        intent.putExtra("modelName", pageModel!!.modelName)
        intent.putExtra("carModelId", pageModel!!.modelId.toString())
        // Passes the full-request url as KEY_URL together with the overview image and model ids.
        intent.putExtra(Config.KEY_URL, Urls.CAR_MODEL_FULL_URL)
        intent.putExtra("entryid", "1262")
        mContext!!.startActivity(intent)
    }
    /**
     * 调转分期页面
     *
     * @param isBottom 是否是bottom
     */
    private fun toFenQiPage(isBottom: Boolean) {
        // Blocked for disabled-ask-price serials, and for stateId -1, 0 or 3, before any tracking
        // fires.
        if (isDisableAskPrice) return
        pageModel?.let { data ->
            if (-1 == data.modelOverview?.stateId || data.modelOverview?.stateId == 0 || 3 == data.modelOverview?.stateId) {
                Log.d(TAG, "分期购车-toFenQiPage: 不可点击 ")
                return
            }

            // The Sensors event names its source as the bottom bar or the info area, depending on
            // isBottom.
            val map = HashMap<String, String>()
            map["eventName"] = "DalbeLiaCarPurchaseClick"
            map["dalbelia_page_name"] = "车型详情页"
            map["dalbelia_source"] = if (isBottom) "底部栏-分期购车" else "车型信息区-分期购车"
            map["dalbelia_series_id"] = data.serialId.toString()
            map["dalbelia_model_id"] = data.modelId.toString()
            map.toSensorPost()

            Mofang.onExtEvent(
                mContext, Config.CAR_MODEL_FENQI_BTN_CLICK,
                "event", "", 0, null, null, null
            )
            val modelOverview = data.modelOverview
            val url = modelOverview?.planUrl
            // Tracking has already fired, so a missing planUrl still counts as a click before the
            // toast.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("暂无数据")
                return
            }
            val bundle = Bundle()
            if (!TextUtils.isEmpty(url)) {
                bundle.putString("url", url)
            }
            bundle.putString(Config.KEY_CAR_SERIAL_ID, data.serialId.toString())
            bundle.putString(Config.KEY_CAR_MODEL_ID, data.modelId.toString())
            bundle.putString("preUrl", Urls.CAR_MODEL_FULL_URL)
            // entryid and the SensorsUtil source both change with isBottom, so the two entry
            // points can be told apart downstream.
            bundle.putString("entryid", if (isBottom) "1853" else "1861")
            SensorsUtil.trackFenQi(
                "车型详情页",
                if (isBottom) "底部栏-分期购车" else "车型信息区-分期购车",
                data.serialId.toString(), data.modelId.toString(), "-1"
            )
            // Type 1 is passed to the instalment web view as given.
            bundle.putInt("type", 1)
            mContext?.let { IntentUtils.startActivity(it, PullScreenWebViewActivityForFenqi::class.java, bundle) }
        }
    }

    /**
     * 询问底价
     *
     * @param tv
     * @param isbottom
     */
    fun toCarModelQueryPriceActivity(tv: TextView?, isbottom: Boolean) {
        // The ask-price check here calls CarDataUtils with the model's serialId directly instead
        // of reading the cached isDisableAskPrice flag.
        if (mContext == null) return
        pageModel?.let { data ->
            if (CarDataUtils.isDisableAskPrice(data.serialId)) {
                Log.d(TAG, "车型询底价-屏蔽id")
                return
            }
            // stateId 0 returns before any branch below, so the Type 1 choice further down is
            // reached only for stateId 3.
            if (data.modelOverview != null && data.modelOverview.stateId == 0) {
                Log.d(TAG, "车型询底价-toCarModelQueryPriceActivity: 未上市不可点击")
                return
            }

            if (isbottom) {
                // Requires a non-null tv whenever isbottom is true. The label equals the
                // test-drive text only after updateBottom set it for stateId 3.
                if ("预约试驾" == tv!!.text) {
                    val map = HashMap<String, String>()
                    map["eventName"] = "DalbeLiaBookTestDriveClick"
                    map["dalbelia_page_name"] = "车型详情页"
                    map["dalbelia_source"] = "底部栏-预约试驾"
                    map["dalbelia_model_id"] = data.modelId.toString()
                    map["dalbelia_series_id"] = data.serialId.toString()
                    map.toSensorPost()
                    Mofang.onExtEvent(mContext,
                        10551, "event", "", 0, null, null, null)

                    val bundle = Bundle()
                    if (data.modelOverview.stateId == 0 || data.modelOverview.stateId == 3) {
                        bundle.putInt("Type", 1)
                    } else {
                        bundle.putInt("Type", 0)
                        // For on-sale states a manufacturer sale url takes over from the ask-price
                        // screen.
                        if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                            AppUriJumpUtils.dispatchByUrl(mContext, null, data.manuSaleUrl, 0)
                            return
                        }
                    }
                    bundle.putString("ModelId", data.modelId.toString())
                    bundle.putString("SerialId", data.serialId.toString())
                    IntentUtils.startActivity(mContext as Context, AskPriceActivity::class.java, bundle)
                    return
                }
            }
            // The top entry fires one Mofang event. The bottom entry also posts a Sensors event
            // with a dealer id of "-1".
            if (!isbottom) {
                Mofang.onExtEvent(mContext,
                    12125, "event", "", 0, null, null, null)
            } else {
                val map = HashMap<String, String>()
                map["eventName"] = "DalbeLiaGetlowPriceClick"
                map["dalbelia_page_name"] = "车型详情页"
                map["dalbelia_source"] = "底部栏-获取底价"
                map["dalbelia_model_id"] = data.modelId.toString()
                map["dalbelia_series_id"] = data.serialId.toString()
                map["dalbelia_dealer_id"] = "-1"
                map.toSensorPost()
                Mofang.onExtEvent(mContext,
                    4357, "event", "", 0, null, null, null)
            }
            val bundle = Bundle()
            // Type 1 for stateId 0 or 3, otherwise Type 0. With Type 0, a non-empty manuSaleUrl is
            // dispatched instead of opening AskPriceActivity.
            if (data.modelOverview.stateId == 0 || data.modelOverview.stateId == 3) {
                bundle.putInt("Type", 1)
            } else {
                bundle.putInt("Type", 0)
                if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                    AppUriJumpUtils.dispatchByUrl(mContext, null, data.manuSaleUrl, 0)
                    return
                }
            }
            bundle.putString("ModelId", data.modelId.toString())
            bundle.putString("SerialId", data.serialId.toString())
            IntentUtils.startActivity(mContext as Context, AskPriceActivity::class.java, bundle)
        }
    }

    fun toCarSelectCarModel(serialId: String, serialName: String, modelId: String) {
        if (mContext != null) {
            val bundle = Bundle()
            bundle.putString("carSerialTitle", serialName)
            bundle.putString("carSerialId", serialId)
            bundle.putString("modelId", modelId)
            // Opens the model picker with from set to 18, prefilled with the serial and the
            // current model.
            bundle.putInt("from", 18)
            val intent = Intent(mContext as Context, CarVsAddItemHaveUnSaleActivity::class.java)
            intent.putExtras(bundle)
            mContext!!.startActivity(intent)
        }
    }

    fun loadData(carModelId: String, cityId: String) {
        // An empty model id or city id shows a toast and finishes the host Activity, since the
        // page cannot load.
        if (TextUtils.isEmpty(carModelId) || TextUtils.isEmpty(cityId)) {
            ToastUtils.show("数据异常")
            if (null != mContext) {
                mContext!!.finish()
            }
            return
        }
        // Stored so the exception view's reload can call loadData again with the same ids.
        mCarModelId = carModelId

        mCityId = cityId

        // Both loads start together. The light one gives a quick partial render, and the full one
        // renders everything and cancels the light request if that is still running.
        loadLightUrl(mCarModelId, mCityId)
        loadFullUrl(mCarModelId, mCityId)
    }


    private fun loadFullUrl(carModelId: String, cityId: String) {
        val url = Urls.CAR_MODEL_FULL_URL
        val map = HashMap<String, Any>()
        map["modelId"] = carModelId
        map["cityId"] = cityId

        Log.d(TAG, "车型页全接口-loadUrl-url: $url")
        Log.d(TAG, "车型页全接口-loadUrl-param: $map")

        // Uses the shared client with a JSON body of modelId and cityId.
        mIOkHttps?.postJson(url, map, object : BaseHttpHandler<CarModelPortModel>() {
            override fun onSuccess(result: CarModelPortModel) {
                Log.d(TAG, "车型页全接口-onSuccess: $result")
                //直接取消，这样全接口快时，光接口的结果就不出来了
                IOkHttps.cancel(Urls.CAR_MODEL_LIGHT_URL)
                // A response without data counts as a failure: the exception view shows the tid
                // and the dealer list is reset to empty.
                if (result?.data != null) {

                    if (!TextUtils.isEmpty(result.data.manuSaleUrl)) {
                        // Appends sgid, mid, entryid and ad to manuSaleUrl, using "&" when the url
                        // already has a "?" and "?" otherwise. A url with no query gains
                        // "?sgid=…"; one with "?a=1" gains "&sgid=…".
                        val ss =
                            "sgid=" + result.data.serialId + "&mid=" + result.data.modelId + "&entryid=2281&ad=17451"
                        val manuSaleUrl = result.data.manuSaleUrl
                        if (manuSaleUrl.contains("?")) {
                            result.data.manuSaleUrl = "${result.data.manuSaleUrl}&${ss}"
                        } else {
                            result.data.manuSaleUrl = "${result.data.manuSaleUrl}?${ss}"
                        }
                    }
                    // The city id is stored on the model and the model is cached, so a later
                    // loadLightUrl for the same model and city renders from memory.
                    var data = result.data
                    data._cityId = cityId
                    DataCache.saveCarModelMemory(data)
                    mCarSerialId = data.serialId.toString()
                    // Must be set before updateBottom and the handlers run, because they dim or
                    // block price actions based on it.
                    isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
                    mCarSerialName = result.data.serialGroupName
                    pageModel = data

                    // Order matters: updateSpotsLayoutMsg and updateCommentLayout set isShowSpots
                    // and isShowComment, which updateMenu reads afterwards.
                    updateTopLayoutMsg(data)
                    updatePriceLayoutMsg(data)
                    updatePriceTrendMsg(data)
                    updateMenuLayout(data)
                    updateBottom(data)
                    updateSpotsLayoutMsg(data)
                    updateCarParamLayoutMsg(data)
                    updateAD(data)
                    updateDealerLayout(data)
                    updateCommentLayout(data)
                    updateMenu(data)

                    // Fetched only now because loadYouLikeAd needs pageModel's serial id.
                    loadYouLikeAd(LocationHelper.getSelectedProName() + LocationHelper.getSelectedCityName())

                    // Clears the loading state set by the light request's onStart.
                    mBinding?.exceptionView?.loaded()
                    /**比价**/
                    val scp = CarVsSelect()
                    scp.carModelId = mCarModelId
                    scp.carSerialId = mCarSerialId
                    scp.title = data.serialGroupName
                    scp.carSerialName = data.serialGroupName
                    scp.photo = data.modelOverview?.baiPic_400x300
                    scp.price = data.modelOverview?.gfPrice
                    scp.isNewPower = data.modelOverview != null && data.modelOverview.isNewPower == 1
                    data.modelOverview?.let { scp.state = it.stateId }
                    scp.name = data.serialGroupName + " " + data.modelName
                    // The model enters DataCache's record list only when showParameter == 1.
                    if (data.modelOverview != null && data.modelOverview.showParameter == 1) DataCache.addCarModelRecordData(scp)

                } else {
                    // Same failure display as onError, plus visible() on the exception view.
                    mBinding?.exceptionView?.apply {
                        visible()
                        setVisible(false, true)
                        setLoadFailedException("访问失败:$tid")
                    }
                    // Resets the dealer list to empty so no stale dealers remain after a failure.
                    updateDealerLayoutWithEmptyData()
                }
            }

            // The tid in the message comes from the handler and is shown to the user for
            // reference.
            override fun onError(msg: String) {
                Log.d(TAG, "全接口onError: $msg  tid:$tid")
                mBinding?.exceptionView?.apply {
                    setVisible(false, true)
                    setLoadFailedException("访问失败:$tid")
                }
                updateDealerLayoutWithEmptyData()
            }
        })
    }

    /**
     * Sets the bottom bar for the sale state. Alpha 0.3 marks an action as inactive, though the
     * listeners stay attached and the target methods do their own checks.
     */
    private fun updateBottom(data: CarModelDataModel) {
        mBinding?.let {
            // -1: price request active, instalment dimmed, no discount hints.
            when (data.modelOverview?.stateId) {
                -1 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "获取底价"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                // 0: both price request and instalment dimmed and the label changes.
                0 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 0.3f
                    it.askPriceTvBottom.text = "暂未上市"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                // 1 and 2 run the same steps: both actions active, plus a red-packet hint when
                // manuSaleUrl exists, or else a lowest-price line.
                1 -> {
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "立即抢购"
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        // 有优惠
                        it.redPacketLayout.visible()
                        it.tvMaxdiscount.gone()
                    } else {
                        it.redPacketLayout.gone()
                        it.tvMaxdiscount.visible()
                        // The dealer price wins and gets "万起". Otherwise gfPrice is used and gets
                        // "起" if it already holds "万" and "万起" if not: "12.98" becomes
                        // "最低价12.98万起".
                        if (!TextUtils.isEmpty(data.modelPrice.dealerPrice)) {
                            it.tvMaxdiscount.text = "最低价" + data.modelPrice.dealerPrice + "万起"
                        } else if (!TextUtils.isEmpty(data.modelOverview.gfPrice)) {
                            if (data.modelOverview.gfPrice.contains("万")) {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "起"
                            } else {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "万起"
                            }
                        } else {
                            it.tvMaxdiscount.gone()
                        }
                    }
                }
                2 -> {
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "立即抢购"
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        // 有优惠
                        it.redPacketLayout.visible()
                        it.tvMaxdiscount.gone()
                    } else {
                        it.redPacketLayout.gone()
                        it.tvMaxdiscount.visible()
                        if (!TextUtils.isEmpty(data.modelPrice.dealerPrice)) {
                            it.tvMaxdiscount.text = "最低价" + data.modelPrice.dealerPrice + "万起"
                        } else if (!TextUtils.isEmpty(data.modelOverview.gfPrice)) {
                            if (data.modelOverview.gfPrice.contains("万")) {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "起"
                            } else {
                                it.tvMaxdiscount.text = "最低价" + data.modelOverview.gfPrice + "万起"
                            }
                        } else {
                            it.tvMaxdiscount.gone()
                        }
                    }
                }
                // 3: the label becomes "预约试驾", which toCarModelQueryPriceActivity checks to take
                // the test-drive path.
                3 -> {
                    it.fenqiTvBottom.alpha = 0.3f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.askPriceTvBottom.text = "预约试驾"
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
                else -> {
                    // Unknown states and a missing overview leave both actions active, keep the
                    // existing label and hide both hints.
                    it.fenqiTvBottom.alpha = 1f
                    it.askPriceLayoutBottom.alpha = 1f
                    it.tvMaxdiscount.gone()
                    it.redPacketLayout.gone()
                }
            }

            // Contact sales looks active only when there is at least one gold sales entry or
            // dealer, matching the check in showSaleDialog.
            if ((data.goldSales != null && !data.goldSales.isEmpty()) || (data.dealers != null && !data.dealers.isEmpty())) {
                it.tvContactSalesModel.alpha = 1f
            } else {
                it.tvContactSalesModel.alpha = 0.3f
            }

            // Runs last so it overrides every alpha set above for disabled-ask-price serials.
            if (isDisableAskPrice) {
                it.askPriceLayoutBottom.alpha = 0.3f
                it.fenqiTvBottom.alpha = 0.3f
                it.tvContactSalesModel.alpha = 0.3f
            }
        }
    }

    /**
     * Rebuilds the tabs in a fixed order: parameters, then highlights if shown, dealers, then
     * owner comments if shown. Depending on the two flags there are 2 to 4 tabs.
     */
    private fun updateMenu(data: CarModelDataModel) {
        menuList.clear()
        // menuMap is filled by initMenuAndOther, so initView must have run or null entries would
        // be added here.
        menuList.add(menuMap[R.id.m_car_params_bg_layout])
        if (isShowSpots) {
            menuList.add(menuMap[R.id.m_liangdian_title_layout])
        }
        menuList.add(menuMap[R.id.m_jingxiaoshang_title])
        if (isShowComment) {
            menuList.add(menuMap[R.id.m_chezhu_title])
        }
        // Selecting tab 0 and scrolling to the top resets the page position for the new data.
        mBinding?.let {
            it.mCarModelMenuBarLayout.visible()
            it.mCarModelMenuBar.setTabData(menuList)
            it.mCarModelMenuBar.currentTab = 0
            it.mRootScroller.scrollTo(0, 0)
        }
    }

    private fun updateCommentLayout(data: CarModelDataModel) {
        mCarModelCommentAdapter?.setCarModelDataModel(data)
        // The owner-comment section is shown only with at least one record, and the flag for
        // updateMenu follows the same test.
        if (data.chezhushuo != null && data.chezhushuo.records != null && data.chezhushuo.records.size > 0) {
            mCarModelCommentAdapter?.let {
                it.setCommentData(data.chezhushuo.records)
                it.refreshList()
            }
            mBinding?.let {
                it.mChezhuSticky.visible()
                it.mChezhuPadding.visible()
                it.mChezhuTitle.visible()
                it.mChezhuList.visible()
            }
            isShowComment = true
        } else {
            mBinding?.let {
                it.mChezhuSticky.gone()
                it.mChezhuPadding.gone()
                it.mChezhuTitle.gone()
                it.mChezhuList.gone()
            }
            isShowComment = false
        }
    }

    private fun updateDealerLayout(data: CarModelDataModel) {
        mBinding?.let {
            it.mJingxiaoshangPadding.visible()
            it.mJingxiaoshangTitle.visible()
            it.dealerContentHeader.visible()

            mCarModelDealerAdapter?.setCarModelDataModel(data)
            mCarModelDealerAdapter?.setDealerData(data.dealers)
            mCarModelDealerAdapter?.setNearbyDealerData(data.nearDealers)
            // The switch header of the dealer section is hidden only when both the dealer list and
            // the nearby list are empty.
            if ((data.dealers == null || data.dealers.size == 0) && (data.nearDealers == null || data.nearDealers.size == 0)) {
                //全国 和 周边 都为空的时候 隐藏经销商 切换栏
                it.dealerContentHeader.gone()
            }

            mCarModelDealerAdapter?.setFragmentCarModelBinding(mBinding)
            // Refreshes with index 0, the same index the default tab uses in initDealer.
            mCarModelDealerAdapter?.refreshList(0)
        }
    }

    /**
     * Clears both dealer lists and hides the switch header; used after a failed full request.
     */
    private fun updateDealerLayoutWithEmptyData() {
        mCarModelDealerAdapter?.setDealerData(null)
        mCarModelDealerAdapter?.setNearbyDealerData(null)
        mBinding?.dealerContentHeader?.gone()

        mCarModelDealerAdapter?.setFragmentCarModelBinding(mBinding)
        mCarModelDealerAdapter?.refreshList(0)
    }

    /**
     * 加载数据
     * @param carModelId 车型id
     * @param cityId 城市id
     */
    private fun loadLightUrl(carModelId: String, cityId: String?) {
        // Without a city there is neither cache reuse nor a request; the full request still runs
        // from loadData.
        if (TextUtils.isEmpty(cityId)) {
            Log.d(TAG, "车型页短接口-loadUrl-cityId: $cityId")
            return
        }
        // A memory hit counts only if it was saved for the same city. It renders the header,
        // price, trend and bottom bar and returns without a network call, but it does not set
        // pageModel.
        val model = DataCache.getCarModelForMemoryCache(carModelId)
        if (model != null && cityId == model._cityId) {
            mCarSerialId = model.serialId.toString()
            isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
            mCarSerialName = model.serialGroupName
            // Saves the cached model back to memory unchanged.
            DataCache.saveCarModelMemory(model)
            updateTopLayoutMsg(model)
            updatePriceLayoutMsg(model)
            updatePriceTrendMsg(model)
            updateBottom(model)
            mBinding?.exceptionView?.let { view -> view.loaded() }
            return
        }
        val url = Urls.CAR_MODEL_LIGHT_URL
        val param = HashMap<String, Any?>()
        param["modelId"] = carModelId
        param["cityId"] = cityId
        Log.d(TAG, "车型页短接口-loadUrl-url: $url")
        Log.d(TAG, "车型页短接口-loadUrl-param: $param")
        // A separate client instance keyed by the light url, which lets loadFullUrl cancel it
        // through IOkHttps.cancel with the same key; without an instance nothing is requested.
        val mHttp = IOkHttps.getNewIns(Urls.CAR_MODEL_LIGHT_URL) ?: return
        mHttp.postJson(url, param, object : BaseHttpHandler<CarModelPortModel>() {
            // Shows the loading state; loaded() is called later by whichever response renders
            // first.
            override fun onStart() {
                super.onStart()
                mBinding?.exceptionView?.let { view -> view.loading() }
            }

            // Renders only the quick sections and never sets pageModel, so the tap handlers wait
            // for the full response.
            override fun onSuccess(response: CarModelPortModel) {
                Log.d(TAG, "车型页短接口-onSuccess: $response")
                response.data?.let { data ->
                    mCarSerialId = data.serialId.toString()
                    isDisableAskPrice = CarDataUtils.isDisableAskPrice(mCarSerialId)
                    mCarSerialName = data.serialGroupName
                    // Adds the same manuSaleUrl parameters as loadFullUrl, with "&" or "?" chosen
                    // the same way.
                    if (!TextUtils.isEmpty(data.manuSaleUrl)) {
                        val manuQuery = "sgid=${data.serialId}&mid=${data.modelId}&entryid=2281&ad=17451"
                        if (data.manuSaleUrl.contains("?")) {
                            data.manuSaleUrl = "${data.manuSaleUrl}&$manuQuery"
                        } else {
                            data.manuSaleUrl = "${data.manuSaleUrl}?$manuQuery"
                        }
                    }
                    // Tags the cached model with its city, the value loadLightUrl checks on a
                    // later cache lookup.
                    data._cityId = cityId
                    DataCache.saveCarModelMemory(data)
                    updateTopLayoutMsg(data)
                    updatePriceLayoutMsg(data)
                    updatePriceTrendMsg(data)
                    updateBottom(data)
                    mBinding?.exceptionView?.let { view -> view.loaded() }
                }
            }

            // Errors are only logged; the full request decides what the user sees.
            override fun onError(msg: String) {
                Log.d(TAG, "车型页短接口-onError: $msg")
            }
        })
    }

    /**
     * 初始化价格区域
     */
    private fun initPriceLayout() {
        // Wires the price-area taps; each handler reads pageModel when tapped, not when wired.
        mBinding?.run {
            // 降价提醒
            mPriceTrendRemindBtn.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                toPriceDownPage()
            }
            // 最新消息
            mPriceTrendNew.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Needs pageModel, a context and a price-trend article id before it tracks the
                // Sensors event and opens the article.
                val model = pageModel ?: return@setOnClickListener
                val context = mContext ?: return@setOnClickListener
                if (TextUtils.isEmpty(model.priceTrendArticleId)) return@setOnClickListener
                val bundle = Bundle()
                // Prefixing "" turns the id into a String for the bundle.
                bundle.putString("id", "" + model.priceTrendArticleId)

                val sensors = JSONObject()
                sensors.put("dalbelia_series_id", model.serialId.toString())
                sensors.put("dalbelia_content_id", model.priceTrendArticleId)
                sensors.put("dalbelia_position_number", 0)
                // Sends the model's serial id and the article id with position 0 through DogCat.
                DogCat.track("DalbeLia_chooseCar_summarizeTab_mustSee_click_v5270", sensors)
                IntentUtils.startActivity(context, InformationArticleActivity::class.java, bundle)
            }
            // 近期成交
            mMinChengjiaoLayout.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Opens the latest-price screen with the deal price models as a string under
                // ModelListJson.
                val model = pageModel ?: return@setOnClickListener
                val context = mContext ?: return@setOnClickListener
                val bundle = Bundle()
                bundle.putString("SerialId", "" + model.serialId)
                bundle.putString(Config.KEY_CAR_MODEL_ID, "" + model.modelId)
                // The list is passed through toString(), so what the receiver gets depends on the
                // type of dealPriceModels.
                bundle.putString("ModelListJson", model.dealPriceModels.toString())
                bundle.putBoolean("need_model_id", true)
                IntentUtils.startActivity(context, NewestPriceActivity::class.java, bundle)
            }
        }
    }

    /**
     * 初始化中部菜单列表与广告参配区域
     */
    private fun initMenuAndOther() {
        // Wires the quick menu, calculator, reload and sticky listeners, and registers the four
        // section tabs under their layout ids.
        Log.d(TAG, "初始化金刚区 广告 参配 initMenuAndOther: ---> ")
        mBinding?.run {
            // Quick menu items hand their url to onMenuItemClick, which maps some schemes to
            // methods here.
            viewCarModelMenuList.setMenuItemClick { url -> onMenuItemClick(url) }
            mCalculatorBtn.setOnClickListener { onCalculatorClick(it) }
            // The reload button repeats loadData with the ids stored from the last call.
            exceptionView.setClickReLoadListener { initMenuAndOtherRetry(this@NewCarModelFragmentViewModel) }
            // Reports the list of currently sticky views, which drives tab highlighting during
            // scrolling.
            mRootScroller.setOnPermanentStickyChangeListener { onStickyViewsChanged(this@NewCarModelFragmentViewModel, this@run, it) }
            // Each tab is keyed by its section's layout id, so updateMenu can pick tabs by id
            // whatever order they end up in.
            menuMap.put(R.id.m_car_params_bg_layout, CarModelCustomTab("参配", mCarParamsBgLayout))
            menuMap.put(R.id.m_liangdian_title_layout, CarModelCustomTab("亮点", mLiangdianTitleLayout))
            menuMap.put(R.id.m_jingxiaoshang_title, CarModelCustomTab("经销商", mJingxiaoshangTitle))
            menuMap.put(R.id.m_chezhu_title, CarModelCustomTab("车主说", mChezhuTitle))
            // Position is taken modulo the tab count before indexing menuList.
            mCarModelMenuBar.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    Log.d(TAG, "菜单选中 onTabSelect: $position")
                    // 切换
                    val tab = menuList[position % menuList.size] as CarModelCustomTab
                    // Only visible sections are scrolled to, stopping 44dp short of the top, and
                    // only then is the tab remembered as the user's pending choice.
                    if (tab.view?.visibility == View.VISIBLE) {
                        mRootScroller.smoothScrollToChildWithOffset(tab.view, Res.dp2px(44f))
                        menuPosition = position
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
    }

    /**
     * Tracks the tap and opens the landing-price calculator.
     */
    private fun onCalculatorClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        toCalcLandPrice()
    }

    /**
     * The instalment, bargain and price-preference scheme prefixes go to the in-page methods, with
     * instalment counted as the non-bottom entry. Any other url goes to AppUriJumpUtils.
     */
    private fun onMenuItemClick(url: String) {
        when {
            url.startsWith("pcautobrowser://Installment_purchase/") -> {
                toFenQiPage(false)
            }
            url.startsWith("pcautobrowser://bargin/") -> {
                toBargainPage()
            }
            url.startsWith("pcautobrowser://car-price-preference/") -> {
                toCarDiscountActivity()
            }
            else -> mContext?.let { context -> AppUriJumpUtils.dispatchByUrl(context, null, url, 0) }
        }
    }

    /**
     * Reload uses the ids stored by the last successful loadData check.
     */
    private fun initMenuAndOtherRetry(model: NewCarModelFragmentViewModel) {
        model.loadData(mCarModelId, mCityId)
    }

    /**
     * Holds one of the four parameter slots on the parameters card, filled by
     * updateCarParamLayoutMsg.
     */
    class TagViewHolder {
        var rootView: View? = null
        var iconView: ImageView? = null
        var titleView: TextView? = null
        var valueView: TextView? = null
    }

    /**
     * Matches the tab bar to how many section headers are stuck at the top. With none stuck it
     * selects tab 0; otherwise it selects the tab for the newest sticky view, unless a user-picked
     * scroll is still running.
     */
    private fun onStickyViewsChanged(
        model: NewCarModelFragmentViewModel,
        binding: FragmentCarModelBinding,
        mCurrentStickyViews: List<View>
    ) {
        val size = mCurrentStickyViews.size
        Log.d(
            model.TAG,
            "常驻吸顶initMenuAndOther: newStickyView?.id:" + mCurrentStickyViews.size
        )
        if (size == 0) {
            binding.mCarModelMenuBar.currentTab = 0
        } else {
            // With 3 sticky views, pos is 2, so the third tab is selected when no scroll is
            // pending.
            val pos = size - 1
            // While menuPosition holds a pending tap, intermediate sticky changes are ignored, so
            // the tab bar does not jump back during the smooth scroll.
            if (model.menuPosition == -1) {
                binding.mCarModelMenuBar.currentTab = (pos) % binding.mCarModelMenuBar.tabCount
            } else if (model.menuPosition == pos) {
                // The pending choice ends once the sticky count reaches that tab's position.
                model.menuPosition = -1
            }
        }
    }
    private fun initLightspot() {
        //亮点
        mBinding?.apply {
            // Horizontal highlights list with 2dp gaps; the adapter is kept for
            // updateSpotsLayoutMsg.
            mLiangdianList?.let { liangdianList ->
                Recyclers.initRecyclerHorizontaLLinear(liangdianList).apply {
                    Recyclers.setPaddingDivider(liangdianList, Res.dp2px(2.0f))
                }
                CarModelFSpotsAdapter().let {
                    liangdianList.adapter = it
                    mCarModelFSpotsAdapter = it
                    // Item type 10 is a single highlight, which opens its term page; other types,
                    // such as the trailing type 11 item added in updateSpotsLayoutMsg, open the
                    // full highlights list.
                    it.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                        mCarModelFSpotsAdapter?.getItem(position)?.apply {
                            if (itemType == 10) {
                                val spotListDTO = (this as CarModelDataModel.SpotsDTO.SpotListDTO)
                                // The term page gets model, config, serial id and serial name in a
                                // bundle stored under the "extra" key.
                                val bundle = Bundle().apply {
                                    putString("modelId", mCarModelId)
                                    putString(Config.HIGHLIGHTS_CONFIG_ID, spotListDTO.configId)
                                    putString(Config.KEY_CAR_SERIAL_ID, mCarSerialId)
                                    putString(Config.KEY_SERIAL_NAME, mCarSerialName)
                                }
                                val intent = Intent(
                                    mContext,
                                    HighlightsTermActivity::class.java
                                ).apply {
                                    putExtra("extra", bundle)
                                }
                                mContext?.startActivity(intent)
                            } else {
                                mContext?.let {
                                    toHighlightsList(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Creates the dealer list adapter, then decides whether the near-me tab is offered.
     */
    private fun initDealer() {
        mBinding?.mJingxiaoshangList?.let {
            Recyclers.initRecyclerLinear(it).apply {
                mCarModelDealerAdapter = CarModelDealerAdapter(mContext)
                it.adapter = mCarModelDealerAdapter
            }
        }
        // An empty latitude, or one equal to Double.MIN_VALUE as a string, hides the near-me tab.
        if (TextUtils.isEmpty(Env.latitude) || Env.latitude == Double.MIN_VALUE.toString()) {
            mBinding?.let { it.nearMeTv.gone() }
        } else {
            mBinding?.let {
                it.nearMeTv.visible()
            }
        }
        mBinding?.apply {
            // Starts on the default tab. Each tab click selects its index 0 to 3 and refreshes the
            // adapter with the same index.
            changeDealerTab(0)
            defaultTv.setOnClickListener { v ->
                changeDealerTab(0)
                mCarModelDealerAdapter?.refreshList(0)
            }
            nearMeTv.setOnClickListener { v ->
                changeDealerTab(1)
                mCarModelDealerAdapter?.refreshList(1)
            }
            discountTv.setOnClickListener { v ->
                changeDealerTab(2)
                mCarModelDealerAdapter?.refreshList(2)
            }
            scoreTv.setOnClickListener { v ->
                changeDealerTab(3)
                mCarModelDealerAdapter?.refreshList(3)
            }
        }
    }
    /**
     * Exactly one of the four dealer tabs is selected; an index outside 0..3 deselects them all.
     */
    private fun changeDealerTab(pos: Int) {
        mBinding?.defaultTv?.isSelected = pos == 0
        mBinding?.nearMeTv?.isSelected = (1 == pos)
        mBinding?.discountTv?.isSelected = (2 == pos)
        mBinding?.scoreTv?.isSelected = (3 == pos)
    }
    private fun initOwner() {
        //车主
        mBinding?.let {
            it.mChezhuList?.let { mChezhuList ->
                Recyclers.initRecyclerLinear(mChezhuList)
                mCarModelCommentAdapter = CarModelCommentAdapter(mContext)
                // Adds CarModelTopItemDecoration with 8 to the owner-comment list before the
                // adapter is attached.
                mChezhuList.addItemDecoration(CarModelTopItemDecoration(8))
                mChezhuList.adapter = mCarModelCommentAdapter
            }
        }

    }

    /**
     * Highlights show only when the overview exists with isShowDiff == 1 and spotList has entries;
     * the result also decides whether updateMenu adds the highlights tab.
     */
    private fun updateSpotsLayoutMsg(data: CarModelDataModel) {
        mBinding?.let { binding ->
            isShowSpots =
                (data.modelOverview != null && data.modelOverview.isShowDiff == 1) && data.spots != null
                        && data.spots.spotList.isNotEmpty()
            if (!isShowSpots) {
                binding.mLiangdianSticky.gone()
                binding.mLiangdianList.gone()
                binding.mLiangdianListLayout.gone()
                binding.mLiangdianTitleLayout.gone()
                binding.mLiangdianPadding.gone()
            } else {
                val data1: MutableList<MultiItemEntity> = ArrayList()
                // At most 10 spots are listed. More than 4 adds a trailing "more" item: 12 spots
                // give 10 items plus one more, 5 give 5 plus one, and 3 give just 3.
                val more = data.spots.spotList.size > 4
                if (data.spots.spotList.size > 10) data1.addAll(data.spots.spotList.take(10)) else data1.addAll(
                    data.spots.spotList
                )
                // trailing "more" entry, shown when there are more than 4 spots
                if (more) data1.add(object : MultiItemEntity {
                    // Type 11 marks the "more" entry, which the click listener treats as "open the
                    // full list".
                    override val itemType: Int
                        get() = 11
                })
                mCarModelFSpotsAdapter?.setNewInstance(data1)
                // The count label uses spotNum from the data, not the number of items shown.
                binding.mLiangdianNum.text = data.spots.spotNum.toString() + "项"
                binding.mLiangdianSticky.visible()
                binding.mLiangdianList.visible()
                binding.mLiangdianListLayout.visible()
                binding.mLiangdianTitleLayout.visible()
                binding.mLiangdianPadding.visible()
            }
        }
    }

    private fun updateCarParamLayoutMsg(data: CarModelDataModel) {
        mBinding?.apply {
            // The whole parameters card, including its background, click and preload, is set up
            // only when the overview has configInfo.
            data.modelOverview?.configInfo?.let { configInfo ->
                with(mutableListOf<TagViewHolder>()) {
                    // The four slots are listed in screen order, so configInfo entries fill them
                    // from first to fourth.
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn1
                        titleView = paramsTitle1
                        valueView = paramsDetail1
                        iconView = paramsIcon1
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn2
                        titleView = paramsTitle2
                        valueView = paramsDetail2
                        iconView = paramsIcon2
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn3
                        titleView = paramsTitle3
                        valueView = paramsDetail3
                        iconView = paramsIcon3
                        add(this)
                    }
                    TagViewHolder().apply {
                        rootView = mCarParamsBtn4
                        titleView = paramsTitle4
                        valueView = paramsDetail4
                        iconView = paramsIcon4
                        add(this)
                    }
                    // Fills min(configInfo size, 4) slots. With 6 entries the first 4 are shown;
                    // with 2, slots 3 and 4 keep the visibility they already had.
                    val dataSize = if (configInfo.size > this.size) this.size else configInfo.size
                    for (index in 0 until dataSize) {
                        get(index).apply {
                            configInfo[index].let {
                                titleView?.text = it.name
                                valueView?.text = it.value
                                // Loads each entry's logo into its slot icon and then makes that
                                // slot visible.
                                GlideUtils.loadImage(it.logo, iconView!!)
                                rootView?.let {
                                    it.visible()
                                }
                            }
                        }
                    }
                }
                // New-power models get the energy background; all others get the fuel background.
                if (data.modelOverview?.isNewPower == 1) mCarParamsLayout.setBackgroundResource(
                    R.drawable.smart_car_params_bg_energy_low
                ) else mCarParamsLayout.setBackgroundResource(R.drawable.smart_car_params_bg_oil_low)
                mCarParamsLayout.setOnClickListener { v -> onCarParamLayoutClick(this@NewCarModelFragmentViewModel, v) }
                mCarParamsBgLayout.visible()
                // The parameter preload starts only once the card is shown.
                loadCarParam()
            }
        }
    }

    /**
     * 预加载参配缓存
     */
    private fun loadCarParam() {
        // Low-end devices skip the preload; after that a context is required.
        if (DeviceUtils.isLowEndDevice()) {
            Log.d(
                TAG,
                "-预加载 车型参配数据 -loadCarParam: 低版本不缓存"
            )
            return
        }
        Log.d(TAG, "-预加载 参配 loadCarParam: ---->")
        if (mContext == null) {
            return
        }
        // Requests comparison data for this model id in the selected city, with the app version
        // attached.
        val url = UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
            .param("modelIds", mCarModelId)
            .param("rid", LocationHelper.getSelectedCityId(87))
            .param("v", Env.versionName)
            .build()
        // NETWORK_FIRST request whose onResponse does nothing; doInBackground only logs and
        // returns the response as it came.
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            override fun onFailure(stateCode: Int, e: Exception) {
                Log.e(TAG, "-预加载 参配 loadCarParam: ----> 缓存失败")
            }

            override fun onResponse(
                obj: Any,
                response: PCResponse
            ) {
            }

            override fun doInBackground(response: PCResponse): Any {
                Log.d(TAG, "-预加载 参配 loadCarParam: ----> 缓存成功")
                return response
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url)
    }

    /**
     * 车型信息更新
     */
    private fun updateTopLayoutMsg(data: CarModelDataModel) {
        // Updates the name, brand, logo, labels, review score, VR button, sale state, photo strip,
        // subsidy and tax tips, and red packet.
        val binding = mBinding ?: return
        binding.mCarModelName.text = data.modelName
        val modelOverview = data.modelOverview
        if (modelOverview != null) {
            if (modelOverview.brandLogo_96x96 != null) {
                // Each optional field is applied only when present, so a missing logo or label
                // keeps what the view already shows.
                GlideUtils.loadImage(modelOverview.brandLogo_96x96, binding.mCarModelLogo)
            }
            binding.mCarModelBrand.text = modelOverview.brand
            if (modelOverview.labelInfo != null) {
                binding.mCarModelDescribe.text = modelOverview.labelInfo
            }
            val iCTScore = modelOverview.ictScore
            // A review score of 0 hides the review entry; any other score is shown in the tip
            // text.
            if (iCTScore != 0) {
                binding.mCarModelEvaluationLayout.visible()
                binding.mCarModelEvaluationTip.text = "智能车评测 ${iCTScore}分"
            } else {
                binding.mCarModelEvaluationLayout.gone()
            }
            // With vrUrl null the VR button is left unchanged; an empty string hides it and its
            // divider.
            if (modelOverview.vrUrl != null) {
                val vrUrl = modelOverview.vrUrl
                if (TextUtils.isEmpty(vrUrl)) {
                    binding.mLookVr.gone()
                    binding.mCarmodelBtnLayoutLine.gone()
                } else {
                    binding.mLookVr.visible()
                    binding.mCarmodelBtnLayoutLine.visible()
                    binding.mLookVr.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        toVRUrl(vrUrl)
                    }
                }
            }

            // States 0, 3 and -1 show the server's state text, or a default label when it is
            // empty; all other states hide the badge.
            when (modelOverview.stateId) {
                0 -> { // 未上市
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "未上市"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                3 -> { // 即将上市
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "即将上市"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                -1 -> { // 停售
                    if (TextUtils.isEmpty(modelOverview.state)) {
                        binding.mCarState.text = "停售"
                    } else {
                        binding.mCarState.text = modelOverview.state
                    }
                    binding.mCarState.visible()
                }
                else -> {
                    binding.mCarState.gone()
                }
            }
            Log.d(TAG, "车型图片列表-updateTopLayoutMsg: ${modelOverview.photoList.isNotEmpty()}")
            if (modelOverview.photoList.isNotEmpty()) {
                // 图片满 6 张时在末尾追加一项
                val isNeedLook: Boolean = modelOverview.photoList.size >= 6
                val photoList: List<String>
                // At most the last 6 photos are shown. Six or more add a trailing "look more" item
                // of type 20: 9 photos give the last 6 plus that item, and 4 give 4 items.
                photoList = if (modelOverview.photoList.size > 6) {
                    modelOverview.photoList.takeLast(6)
                } else {
                    modelOverview.photoList
                }
                val tempDatas = ArrayList<CarModelPhotoModel>()
                photoList.forEach { data ->
                    tempDatas.add(CarModelPhotoModel(data, 10))
                }
                if (isNeedLook) {
                    tempDatas.add(CarModelPhotoModel(null, 20))
                }
                mCarModelFImageAdapter?.setNewInstance(tempDatas)
                binding.mCarModelImageList.visible()
                // The photo count appears only when total is numeric and above 6.
                if (!TextUtils.isEmpty(modelOverview.total) && NumberUtils.isNumeric(modelOverview.total)) {
                    if (modelOverview.total.toInt() > 6) {
                        binding.mCarModelImageNumLayout.visible()
                        binding.mCarModelImageNum.text = modelOverview.total + "张图"
                    } else {
                        binding.mCarModelImageNumLayout.gone()
                    }
                } else {
                    binding.mCarModelImageNumLayout.gone()
                }
            } else {
                // No photos gives a single placeholder item of type 30, and the count badge is
                // hidden.
                val tempDatas = ArrayList<CarModelPhotoModel>()
                tempDatas.add(CarModelPhotoModel(null, 30))
                mCarModelFImageAdapter?.setNewInstance(tempDatas)
                binding.mCarModelImageList.visible()
                binding.mCarModelImageNumLayout.gone()
            }
            // mCarModelImageEmpty shows whenever isModelStandardPic is not 1.
            if (1 != modelOverview.isModelStandardPic) {
                binding.mCarModelImageEmpty.visible()
            } else {
                binding.mCarModelImageEmpty.gone()
            }
        }
        val modelSubsidy = data.modelSubsidy
        modelSubsidy?.model?.let {
            // Only the first subsidy entry counts: isCsbt == 1 shows the tip. An empty list hides
            // it, and a null first entry leaves it unchanged.
            if (it.isNotEmpty()) {
                val dto = it[0]
                if (dto != null) {
                    if (dto.isCsbt == 1) {
                        binding.mCsbtTips.visible()
                    } else {
                        binding.mCsbtTips.gone()
                    }
                }
            } else {
                binding.mCsbtTips.gone()
            }
        }
        // The tax-policy tip shows only with non-empty gzsPolicy text.
        if (data.modelOverview == null || data.modelOverview!!.gzsPolicy == null || TextUtils.isEmpty(
                data.modelOverview!!.gzsPolicy!!.text
            )
        ) {
            binding.mGzsTips.gone()
        } else {
            binding.mGzsTips.visible()
            binding.mGzsTips.text = data.modelOverview!!.gzsPolicy!!.text
        }
        // The red packet appears only with a manuSaleUrl, which by now carries the parameters
        // added in the load methods.
        if (!TextUtils.isEmpty(data.manuSaleUrl)) {
            binding.mRedPacket.visible()
            binding.mRedPacket.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                toManuSaleActivity()
            }
        } else {
            binding.mRedPacket.gone()
        }
    }

    private fun updateAD(data: CarModelDataModel) {
        mBinding?.run {
            // Same condition as onBannerClick, plus a non-empty image url. The image is loaded
            // with rounded corners of 2 and a white default drawable.
            if (data.nhpEntrance != null && data.nhpEntrance?.hideEntrance == 0
                && !TextUtils.isEmpty(data.hpBanner?.imgUrl)
            ) {
                GlideUtils.loadImageRoundConner(
                    data.hpBanner!!.imgUrl,
                    mPageAdImage,
                    R.drawable.app_default_white,
                    2
                )
                mPageAdImage.visible()
                mPageAdImagePadding.visible()
            } else {
                mPageAdImage.gone()
                mPageAdImagePadding.gone()
            }
            try {
                // Uses the first group-buy activity only; any exception in this block hides the
                // entry.
                if (data.buyCarGroup?.activitys != null && data.buyCarGroup.activitys.isNotEmpty()) {
                    val info = data.buyCarGroup?.activitys?.get(0)
                    fengEntryBtn.setOnClickListener {
                        toFengTuanLive()
                    }
                    // status picks the icon: the two live values share one icon and the
                    // not-started value uses another.
                    val time = info!!.beginTime
                    fengTitle.text = info!!.title
                    when (info!!.status) {
                        "直播中", "直击中" -> fengImg1.setImageResource(R.drawable.feng_entry_2)
                        "未开始" -> fengImg1.setImageResource(R.drawable.feng_entry_22)
                    }
                    var fmTime = ""
                    // Only those three status values show the entry with a start time; any other
                    // status hides it.
                    when (info!!.status) {
                        "直播中", "直击中" -> {
                            fmTime = SimpleDateFormat("开始时间：yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time)
                            fengTime.text = fmTime
                            fengEntryLayout.visible()
                            fengEntryLayoutPadding.visible()
                        }
                        "未开始" -> {
                            fmTime = SimpleDateFormat("开始时间：yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time)
                            fengTime.text = fmTime
                            fengEntryLayout.visible()
                            fengEntryLayoutPadding.visible()
                        }
                        else -> {
                            fengEntryLayout.gone()
                            fengEntryLayoutPadding.gone()
                        }
                    }
                } else {
                    fengEntryLayout.gone()
                    fengEntryLayoutPadding.gone()
                }
            }catch (e: Exception) {
                // The catch hides the entry, so a bad activity or time value leaves the entry
                // hidden.
                fengEntryLayout.gone()
                fengEntryLayoutPadding.gone()
            }

        }
    }

    private fun updatePriceLayoutMsg(data: CarModelDataModel) {
        mBinding?.run {
            data.modelOverview?.apply {
                // A discounted price shows the special-price view and strikes through the official
                // price after the "官方指导价：" label.
                val hasDiscounted = !discountedPrice.isNullOrBlank()
                mSpecialPrice.visibility = if (hasDiscounted) View.VISIBLE else View.GONE
                if (hasDiscounted) {
                    mSpecialPrice.setData(discountedPrice, discountedNote)
                }

                // A blank gfPrice shows the no-quote text; any other value without "万" gets "万"
                // appended: "12.98" becomes "12.98万".
                val content = if (gfPrice.isNullOrBlank()) "暂无报价" else gfPrice!!
                val builder = SpannableStringBuilder()
                builder.append("官方指导价：")
                val hasHanzi = content.contains("万") || content == "暂无报价"
                val content2 = StringBuilder(content).apply {
                    if (!hasHanzi) {
                        append("万")
                    }
                }.toString()
                if (hasDiscounted) {
                    val span = StrikethroughSpan()
                    val startInd = builder.length
                    builder.append(content2)
                    val endInd = builder.length
                    // The span covers only the price text, from the end of the label to the end of
                    // the builder.
                    builder.setSpan(span, startInd, endInd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(content2)
                }
                val text = SpannedString(builder)
                mOfficialPrice.text = text
            }
            data.modelPrice?.apply {
                // The real-time price row shows only with ldjPrice, adding "万起" when that text is
                // missing.
                if (!TextUtils.isEmpty(ldjPrice)) {
                    if (ldjPrice.contains("万起")) {
                        mRealPrice.text = ldjPrice.toString()
                    } else {
                        mRealPrice.text = ldjPrice + "万起"
                    }
                    // Only the first subsidy entry counts. With a null model list the tax views
                    // are not touched, and with an empty one they are hidden.
                    data.modelSubsidy?.model?.let { model ->
                        if (model.isEmpty()) {
                            mPurchaseTaxTips.gone()
                            mPurchaseTax.gone()
                            mRealPurchaseTax.gone()
                        } else {
                            model[0]?.apply {
                                // With isGzs == 1 and both prices present, the original price is
                                // struck through and the after-subsidy price is shown. Without
                                // isGzs, only the original price is shown, without the
                                // strike-through.
                                if (isGzs == 1) {
                                    if (TextUtils.isEmpty(originalPrice) || TextUtils.isEmpty(afterSubsidyPrice)) {
                                        mPurchaseTaxTips.gone()
                                        mPurchaseTax.gone()
                                        mRealPurchaseTax.gone()
                                    } else {
                                        mPurchaseTax.text = originalPrice.toString()
                                        mRealPurchaseTax.text = afterSubsidyPrice.toString()
                                        mPurchaseTax.apply {
                                            // Assigning paint.flags replaces every paint flag,
                                            // including fake bold and anti-aliasing, so
                                            // anti-aliasing is turned back on right after.
                                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线 粗体取消
                                            paint.isAntiAlias = true //抗锯齿
                                            postInvalidate()
                                        }
                                        mPurchaseTaxTips.visible()
                                        mPurchaseTax.visible()
                                        mRealPurchaseTax.visible()
                                    }
                                } else {
                                    if (TextUtils.isEmpty(originalPrice)) {
                                        mPurchaseTaxTips.gone()
                                        mPurchaseTax.gone()
                                        mRealPurchaseTax.gone()
                                    } else {
                                        mPurchaseTax.text = originalPrice.toString()
                                        mPurchaseTaxTips.visible()
                                        mPurchaseTax.visible()
                                        mPurchaseTax.apply {
                                            paint.flags = 0 //取消中划线
                                            paint.isAntiAlias = true //抗锯齿
                                            postInvalidate()
                                        }
                                        mRealPurchaseTax.gone()
                                    }
                                }
                            }
                        }
                    }
                    mRealPriceLayout.visible()
                } else {
                    mRealPriceLayout.gone()
                }
                // 本地价
                if (!TextUtils.isEmpty(dealerPrice)) {
                    // The dealer price is shown as given, with no unit added.
                    mLocalityPrice.text = "${dealerPrice}"
                    mLocalityPriceLaout.visible()
                } else {
                    mLocalityPriceLaout.gone()
                }
                // 最低成交价
                if (!TextUtils.isEmpty(dealPrice)) {
                    // The lowest deal price gets "万" only when it lacks it: "11.5" becomes
                    // "11.5万".
                    if (dealPrice.contains("万")) {
                        idItemSubtitle.text = dealPrice
                    } else {
                        idItemSubtitle.text = "${dealPrice}万"
                    }
                    mMinChengjiaoLayout.visible()
                } else {
                    mMinChengjiaoLayout.gone()
                }
            }
        }
    }

    private fun updateMenuLayout(data: CarModelDataModel) {
        mBinding?.run {
            // The quick menu is hidden when quickLinkArea is null or empty, and otherwise bound to
            // its items.
            if (data.quickLinkArea == null || data.quickLinkArea.isEmpty()) {
                viewCarModelMenuList.visibility = View.GONE
            } else {
                viewCarModelMenuList.visibility = View.VISIBLE
                viewCarModelMenuList.bindData(data.quickLinkArea)

            }
        }
    }
    /**
     * Held as Any? with no use in this class.
     */
    var mInitCarModelData: Any? = null

    //车系ID
    val carSerialId: String
        get() = mCarSerialId

    //车系名称
    val carSerialName: String
        get() = mCarSerialName

    /**
     * 更新价格走势
     */
    private fun updatePriceTrendMsg(data: CarModelDataModel) {
        // Sets the latest-news link and the price-trend chart from priceTrend.
        mBinding?.run {

            // INVISIBLE instead of GONE keeps the link's space, so the layout does not shift when
            // there is no article.
            if (TextUtils.isEmpty(data.priceTrendArticleId)) {
                mPriceTrendNew.visibility = View.INVISIBLE
                mPriceTrendNewRightArrow.visibility = View.INVISIBLE
            } else {
                mPriceTrendNew.visible()
                mPriceTrendNewRightArrow.visible()
            }

            data.priceTrend?.let{
                Log.d(TAG, "价格走势-updatePriceTrendMsg: $it")
                // Drops null points and points whose minPrice or price is not positive, then keeps
                // the last MAX_MONTH. With 8 valid points, the final 6 remain.
                var xValues=it.xValues?.filter { xValuesDTO  ->
                    xValuesDTO!=null && xValuesDTO.minPrice > 0 && xValuesDTO.price > 0
                } ?: emptyList()
                if (xValues.size > MAX_MONTH) xValues = xValues.takeLast(MAX_MONTH)
                if (xValues.isNullOrEmpty()) {
                    mPriceTrend.gone()
                    mPriceTrendEmpty.visible()
                    mPriceTrendViewTipbar.gone()
                } else {
                    //设置走势图左边坐标 最大值 最小值
                    var minValue = 0f
                    // Both series feed one range. 0f means unset, which works because every kept
                    // value is positive. Points (10.2, 12.8) and (9.6, 11.4) give min 9.6 and max
                    // 12.8.
                    var maxValue = 0f
                    xValues.forEach { value ->
                        if (minValue == 0f || value.minPrice < minValue) {
                            minValue = value.minPrice
                        }
                        if (maxValue == 0f || value.minPrice > maxValue) {
                            maxValue = value.minPrice
                        }
                        if (minValue == 0f || value.price < minValue) {
                            minValue = value.price
                        }
                        if (maxValue == 0f || value.price > maxValue) {
                            maxValue = value.price
                        }
                    }
                    //最大值向上取整，最小值向下取整
                    var max= ceil(maxValue.toDouble()).toInt()
                    // Rounded outward: max = ceil(12.8) = 13 and min = floor(9.6) = 9.
                    var min= floor(minValue.toDouble()).toInt()

                    Log.d(TAG, "价格走势 updatePriceTrendMsg:最少:$min 最大$max"
                            +"xValues size :"+xValues.size
                    )
                    if (xValues.isEmpty()) {
                        mPriceTrend.gone()
                        mPriceTrendViewTipbar.gone()
                        mPriceTrendEmpty.visible()
                    } else {
                        //最大值与最小值相同时，最大值+1
                        if (max== min) {
                            // Equal bounds, such as every value being 12.0, would give the chart a
                            // range of zero, so max becomes 13.
                            max += 1
                        }
                        // The chart gets the integer bounds plus the filtered points.
                        mPriceTrend.setData(max, min, xValues)
                        mPriceTrend.visible()
                        mPriceTrendViewTipbar.visible()
                        mPriceTrendEmpty.gone()
                    }
                }
            }
        }
    }

    fun toHighlightsList(context: Context) {
        // Opens the full highlights list using the stored model and serial fields, so it works
        // before pageModel is set.
        val bundle = Bundle().apply {
            putString(Config.KEY_CAR_MODEL_ID, mCarModelId)
            putString(Config.KEY_CAR_SERIAL_ID, mCarSerialId)
            putString(Config.KEY_SERIAL_NAME, mCarSerialName)
        }
        IntentUtils.startActivity(context, CarModelHighlightsActivity::class.java, bundle)
    }
    /**
     * 跳转车型参数页
     */
    fun toCarParamsActivity() {
        // Needs pageModel and a context; after opening the parameters page it fires a Mofang event
        // and a Sensors event labelled "参配".
        val model = pageModel ?: return
        val mContext = mContext ?: return
        val intent = Intent(mContext, CarModelParamActivity::class.java)
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, model.serialId.toString())
        intent.putExtra(Config.KEY_CAR_MODEL_ID, model.modelId.toString())
        intent.putExtra(Config.KEY_CAR_TITLE, model.modelName)
        intent.putExtra("carSerialName", model.serialGroupName)
        mContext.startActivity(intent)
        Mofang.onExtEvent(mContext, 10534, "event", "", 0, null, null, null)
        SensorsUtil.trackModelDetailClick("参配", model.modelId.toString())
    }

    /**
     * 车型对比列表页
     */
    fun toCarVsListActivity() {
        // The Mofang event fires before the context check, so it is sent even when nothing opens.
        val bundle = Bundle()
        Mofang.onExtEvent(mContext, 10554, "event", "", 0, null, null, null)
        // The current Activity class is passed to the comparison screen as a Serializable.
        bundle.putSerializable("class", CarModelActivity::class.java)
        if (mContext != null) {
            val intent = Intent(mContext, NewCarVsAddActivity::class.java)
            bundle.apply {
                putString(
                    "dalbelia_source",
                    "车型页_底部栏_对比"
                )
            }
            // The current model goes to the comparison screen, pre-selected, only when pageModel
            // exists and showParameter == 1.
            pageModel?.let {
                //构造一个可以对比的车型
                 var data =CarVsSelect().also {
                    it.isSelected = true
                    it.carSerialName = pageModel!!.modelName
                    it.carSerialId = pageModel!!.serialId.toString()
                    it.title = pageModel!!.serialGroupName
                    it.price = pageModel!!.modelOverview?.gfPrice
                    it.photo = pageModel!!.modelOverview?.baiPic_400x300
                    it.carModelId = pageModel!!.modelId.toString()
                    it.isNewPower = pageModel!!.modelOverview?.isNewPower == 1
                    it.setState(pageModel!!.modelOverview.stateId)
                    it.setName("${pageModel!!.serialGroupName} ${pageModel!!.modelName}")
                }
                if (pageModel!!.modelOverview?.showParameter==1){
                    bundle.putSerializable(
                        "CAR_MODEL_DATA",
                      data
                    )
                }
            }
            intent.putExtras(bundle)
            // Started for a result with request code 3, which the host Activity receives.
            mContext!!.startActivityForResult(intent, 3)
        }
    }

    /**
     * 跳转VRURL
     */
    fun toVRUrl(vrUrl: String) {
        // Opens the VR url in the full-screen 3D web view.
        mContext?.run {
            val intent = Intent(this, FullScreenWebView3DActivity::class.java)
            val bundle = Bundle().apply {
                putString("url", vrUrl)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 跳转落地价
     */
    fun toCalcLandPrice() {
        // Needs both a context and pageModel; opens the purchase calculator with the serial and
        // model ids.
        mContext?.run {
            pageModel?.run {
                CommonBridgeUtils.jumpCarPurchaseCalculator(
                    mContext,
                    serialId.toString(),
                    modelId.toString()
                )
            }
        }
    }

    /**
     * 优惠信息
     */
    fun toManuSaleActivity() {
        // Dispatches manuSaleUrl, including the added sgid, mid, entryid and ad parameters,
        // through AppUriJumpUtils.
        mContext?.run {
            pageModel?.run {
                AppUriJumpUtils.dispatchByUrl(mContext, null, manuSaleUrl, 0)
            }
        }
    }

    /*************************************SNS分享相关*******************************************************/
    /**
     * 展示分享dialog
     */
    fun share() {
        // Without pageModel the user is asked to wait; without a non-empty shareUrl the no-data
        // toast below is shown.
        val model = pageModel
        if (model == null) {
            ToastUtils.show("图片下载中，请稍后")
            return
        }
        // The same description fills both the QQ Weibo hidden content and the share description.
        val description = "查看更多高清实拍图，点击看看"
        model.modelOverview?.let {
            if (!TextUtils.isEmpty(it.shareUrl)) {
                val sharePic = MFSnsShareContent()
                val shareUrl: String = it.shareUrl
                sharePic.content = model.modelName
                sharePic.setQqWeiboHideContent(description)
                sharePic.setDescription(description)
                sharePic.wapUrl = shareUrl
                sharePic.url = shareUrl
                sharePic.hideContent = Res.getString(R.string.fentara_topic) + shareUrl +
                        "，下载链接：http://www1.carsite.example/mobile/download.html"
                sharePic.title = model.modelName
                // Uses the model's 120x90 image, or a fixed default image when it is empty.
                if (!TextUtils.isEmpty(it.url_120x90)) {
                    sharePic.image = it.url_120x90
                } else {
                    sharePic.setImage("https://www1.carsite.example/images/wap112/share2.png")
                }
                // Share events are labelled with the page name and the share url.
                MFSnsService.shareOri(
                    mContext, sharePic, MFSnsShareExceptDesc(),
                    MFSnsShareAdapterListener("车型页-分享页面", shareUrl), null, null
                )
                return
            }
        }
        ToastUtils.show("暂无分享数据")
    }

    /**
     * 联系销售弹窗
     */
    fun showSaleDialog() {
        // Blocked for disabled-ask-price serials and without pageModel or a context.
        if (isDisableAskPrice) {
            return
        }
        val model = pageModel ?: return
        val mContext = mContext ?: return
        // The dialog needs at least one dealer or gold sales entry. siteDealerInfo is
        // model.dealers, which is null when only gold sales exist.
        val siteDealerInfo: List<CarSerialDealer>? = if (model.dealers != null && !model.dealers.isEmpty()
                || model.goldSales != null && !model.goldSales.isEmpty()
            ) {
            Mofang.onExtEvent(mContext, Config.MODEL_CONTACT_SALES_CLICK, "event", null, 0, null, null, null)
            model.dealers
        } else {
            Log.d(TAG, "联系销售弹窗-showSaleDialog: 无数据 不可点击 ");
            return
        }
        // The dialog and the contact proxy are created on first use. Later calls reuse the dialog
        // and replace its data, so the contact listener keeps the model it was given at creation.
        if (contactSalesDialog == null) {
            mContactProxy = SerialContactSalesProxy(mContext)
            contactSalesDialog = ContactSalesDialog(
                mContext,
                SerialContactSalesData.mergeContactSalesData(
                    model.goldSales, siteDealerInfo
                )
            )
            contactSalesDialog!!.setContactClickListener(
                NewCarModelContactClickListener(mContext, this, model)
            )
        } else {
            contactSalesDialog?.changeData(
                SerialContactSalesData.mergeContactSalesData(
                    model.goldSales, siteDealerInfo
                )
            )
        }
        contactSalesDialog?.show()

    }


    //车型对比Number
    fun updateVsNum() {
        // The badge shows the number of model ids stored for comparison; with none it is hidden
        // and its text cleared.
        val carModelIds = DataCache.getVsCarModelIds()
        if (carModelIds.isEmpty()) {
            if (mBinding != null) {
                mBinding?.carAddVsNumber.run {
                    if (this != null) {
                        this.visibility = View.GONE
                        this.text = ""
                    }
                }

            }
        } else {
            if (mBinding != null) {
                mBinding?.carAddVsNumber.run {
                    if (this != null) {
                        this.visibility = View.VISIBLE
                        this.text = carModelIds.size.toString()
                    }
                }

            }
        }
    }

}
