/*
 * Hosts one home-screen tab as a web page in a nested-scrolling WebView and connects that page to
 * native features. The tab URL from the tab config gets app query parameters in initUrl, and
 * loadData loads it, with the exception view and pull-to-refresh around the load. The page drives
 * the app through custom-scheme links caught in shouldOverrideUrlLoading and through JavaScript
 * interfaces. The fragment calls back into page functions such as viewDidAppear, appShare and
 * setCityId. Share JSON, the small-video index, the touch-interception flags and the login
 * callback are fields shared between these paths, so a later call reads what an earlier page call
 * stored.
 */
package cn.com.fentara.android.browser.module.newhome

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.Toast

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityNewChannelsBinding
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.common.even.UserEvent
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.bbs.event.CityEvent
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout
import cn.com.fentara.android.browser.module.home.bbs.event.HomePageSelectEvent
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment
import cn.com.fentara.android.browser.module.information.video.ActivityConfigUtils
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.URLUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.WeChatOpenHelper
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc
import cn.com.fentara.android.common.sectionlist.SlidingLayer
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface
import cn.com.fentara.android.common.webview.BaseWebView
import cn.com.fentara.android.common.webview.BaseWebViewClient
import cn.com.fentara.android.common.webview.DSBridgeJsApi
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView2
import cn.com.fentara.android.common.webview.util.ActionCallbacksHandler
import cn.com.fentara.android.common.webview.util.FragmentActionHolder
import cn.com.fentara.android.common.widget.CustomException
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.share.bean.ShareTargetBean
import cn.com.fentara.android.helper.ArticleHandlerProtocol
import cn.com.fentara.android.util.PocketLinkUtils
import cn.com.fendevio.tcloud.utils.KeyboardHeightDetector

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo
import com.aliyun.svideo.common.utils.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.velrelin.android.basic.Mofang
import com.velrelin.android.develop.sns.MFSnsConfig
import com.velrelin.android.develop.sns.MFSnsShare
import com.velrelin.android.develop.sns.MFSnsShareContent
import com.velrelin.android.develop.sns.MFSnsShareListener
import com.velrelin.android.develop.sns.MFSnsShareService
import com.velrelin.android.develop.sns.MFSnsShareUtil
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity
import com.pc.utils.NetworkUtil
import com.pc.utils.json.JsonUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList

import kotlin.text.Regex

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the tab fragment, the home layout's refresh and scroll-to-top target, a page-tracking
 * source and a config listener. EventBus registration runs from onCreate to onDestroy, so the
 * Subscribe handlers below also fire while the fragment is paused.
 */
class NewActivityChannelFragment :
    BaseNewHomeItemFragment(),
    HomeRelativeLayout.OnRefreshListener,
    HomeRelativeLayout.ScrollTopListener,
    ScreenAutoTracker,
    HomeTabRefresh,
    NewHomeConfigListener {

    private var rootView: View? = null
    private var binding: ActivityNewChannelsBinding? = null


    /**
     * 是否需要初始化加载
     */
    private var needInitLoad = true
    /**
     * Set false in onResume and true in onPause; the CityEvent handler reloads the page only while
     * this is true.
     */
    var isPaused = false
    /**
     * Cleared on ACTION_DOWN and on other untracked actions, and set on each move when vertical
     * travel exceeds horizontal travel; isScrollToTop reads it.
     */
    private var isVerticalScroll = false
    /**
     * Raised by UserEvent types 111 or 222 and consumed in onResume, which then syncs cookies and
     * passes the session id to the page's appCallback.
     */
    var loginStatusChanged: Boolean = false

    /**
     * Share fields filled by parseShareData from the page's share JSON; when no JSON is set or it
     * fails to parse, they keep their earlier values, and share prefers them over its fixed
     * fallbacks.
     */
    private var contentActivity = ""
    private var urlActivity = ""
    private var titleActivity = ""
    /**
     * Raw share JSON stored by updateShareInfo; shareDatas gets payloads without the "type":"all"
     * marker and is read before shareAllDatas in parseShareData.
     */
    private var shareDatas: String? = null
    private var shareAllDatas: String? = null
    /**
     * Query parameters of the last webcardshare link; only its cardUrl entry is read.
     */
    private var shareCardParam: Map<String, String>? = null
    /**
     * Selected city id, replaced in the sliding layer's onClosed when the chosen city name differs
     * from currCity.
     */
    private var cityId: String? = LocationHelper.getSelectedCityId(144)
    /**
     * Page function name from a user-login link, kept only when it matches a dotted identifier
     * pattern; it is cleared once it has been called or once the login screen returns.
     */
    private var loginAppCallback: String? = null


    private var mChannelName: String? = null
    private var currCity: String? = null
    /**
     * Created lazily by chooseCity on the first city-list link, together with cityChooseFragment.
     */
    private var slidingLayerManager: SlidingLayerManager? = null
    private var cityChooseFragment: CityChooseFragment? = null
    private lateinit var mExceptionView: CustomException
    /**
     * Starts as the tab config URL and is rewritten by initUrl with app parameters; the error
     * handlers compare request URLs with this rewritten value to tell the main page from its
     * resources.
     */
    private var mWebUrl: String? = null

    /**
     * Holds the page's full-screen custom view while one is shown and is hidden again when it
     * closes.
     */
    private var fillVideoLayout: RelativeLayout? = null
    /**
     * Zero-based position set by a small-video-click link and read later by the small_video_obj
     * interface when the page sends the video list.
     */
    private var index = 0
    private lateinit var mWebView: NestedScrollingBaseWebView2

    /***
     * 防止链接重复点击
     */
    private var lastClickedTime: Long = 0

    /**
     * Cleared in onPageStarted and set when the main URL fails; onPageFinished reveals the WebView
     * only while it is false.
     */
    private var isError = false

    /**
     * Parsed form of the last URL seen by shouldOverrideUrlLoading; the small-video-click branch
     * reads its index parameter from it.
     */
    private var uri: Uri? = null

    private lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Set by the page through webViewMove; on mostly horizontal moves the touch listener passes it
     * to requestDisallowInterceptTouchEvent.
     */
    private var isInterrupt = false
    /**
     * Set by the page through webViewMoveVertical; while true, isScrollToTop always answers false.
     */
    private var isInterruptVertical = false

    /**
     * Created in initView only when an activity is attached, and destroyed in onDestroy.
     */
    private var keyboardHeightDetector: KeyboardHeightDetector? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. On
     * success it passes the session id to the stored page callback, and it clears the callback
     * whatever the result.
     */
    private val loginLauncher =
        registerForActivityResult(LoginActivity.LoginResultContract()) { isSuccess ->
            if (isSuccess && !TextUtils.isEmpty(loginAppCallback)) {
                // With callback app.onLogin and session id s1 this loads
                // javascript:app.onLogin('s1').
                val url = "javascript:$loginAppCallback('${AccountUtils.getSessionId()}')"
                mWebView.loadUrl(url)
            }
            loginAppCallback = ""
        }

    /**
     * Copies the URL and title from tabConfigModel before any view exists, so initUrl later starts
     * from the config value. An initLoad argument of false defers the first load to onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebUrl = tabConfigModel.urlString
        mChannelName = tabConfigModel.tabTitle

        // Only a NewHomeFragment parent supplies uiConfigListener; with any other parent the
        // inherited value stays as it is.
        if (parentFragment is NewHomeFragment) {
            uiConfigListener = (parentFragment as NewHomeFragment).uiConfigListener
        }

        arguments?.run {
            needInitLoad = getBoolean("initLoad", true)
        }

        transData
        Log.d("首页浏览", "onCreate: ---->")
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime and not only while its view exists.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        keyboardHeightDetector?.destroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in rootView and returned on later calls. As a result initView,
        // its listeners and the first load run once per fragment instance, even when the view is
        // requested again.
        if (rootView == null) {
            binding = ActivityNewChannelsBinding.inflate(LayoutInflater.from(context))
            rootView = binding?.root
            initView(rootView!!)
        }
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the tab's top layout configuration to the bound views once the view is attached
        // to the fragment.
        configContentTop()
    }

    /**
     * Hides the loading state and ends the pull-to-refresh animation; onRefresh calls it right
     * after starting a load, not when the page finishes.
     */
    private fun finishLoad() {
        mExceptionView.loaded()
        smartRefreshLayout.finishRefresh()
    }


    private val transData: Unit
        get() {
            arguments
        }

    /**
     * Wires the WebView in a fixed order: bridge objects first, then the exception view and
     * refresh layout, then settings and listeners, and only then the first load. The page
     * therefore never loads without its client and interfaces in place.
     */
    private fun initView(convertView: View) {
        fillVideoLayout = convertView.findViewById(R.id.layout_fill_video)
        mWebView = convertView.findViewById(R.id.activity_webview)
        val mJsApi = DSBridgeJsApi.instance
        // The DSBridge object routes page actions through ActionCallbacksHandler; share requests
        // reach startShareContent and go to share with a null target.
        val mDSBridgeJsApi = DSBridgeJsApi(mWebView)
        val holder = FragmentActionHolder(this)
        val callbacks = ActionCallbacksHandler(holder, null, mWebView)
        callbacks.shareCallbacks = object : ActionCallbacksHandler.ShareCallbacks {
            // The page's share request carries url, mini-program id and path; this page shares it
            // itself.
            override fun startShareContent(snsShareContent: MFSnsShareContent?) {
                this@NewActivityChannelFragment.share(snsShareContent?.url, snsShareContent?.appId, snsShareContent?.appPath, null)
            }

            // Content and card set ahead of a share are not kept: the share request carries its
            // own content.
            override fun setShareContent(snsShareContent: MFSnsShareContent?) {
                Log.d("活动频道", "setShareContent: ${snsShareContent?.url}")
            }

            override fun setShareCardData(cardData: JSONObject?) {
                Log.d("活动频道", "setShareCardData: $cardData")
            }
        }
        mDSBridgeJsApi.setActionCallbacks(callbacks)
        // Added as a lifecycle observer so the callback handler follows this fragment's lifecycle.
        lifecycle.addObserver(callbacks)

        mWebView.addJavascriptObject(mDSBridgeJsApi, "")
        // Connects the page to the Sensors analytics SDK so web events are reported together with
        // app events.
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true)
        mExceptionView = convertView.findViewById(R.id.exceptionView)
        // Retry from the exception view calls loadData directly without rebuilding the URL,
        // because mWebUrl already carries the app parameters.
        mExceptionView.setClickReLoadListener {
            loadData(true)
        }
        smartRefreshLayout = convertView.findViewById(R.id.refreshLayout)
        // Pull-to-refresh goes through onRefresh, which rebuilds the URL through handleData when
        // online.
        smartRefreshLayout.setOnRefreshListener {
            onRefresh(false)
        }
        setOnMultiListener(smartRefreshLayout)
        setWebViewSetting()
        setListener()
        // With initLoad false nothing loads here, and onResume performs the first load instead.
        if (needInitLoad) {
            handleData(false)
        }
        // The two-level ad lambda answers true only when this fragment has no parent fragment.
        mWebView.setHasTwoLevelAd {
            parentFragment == null
        }

        // Lifts the WebView above the soft keyboard by raising its bottom margin, minus the space
        // the 49dp bottom bar already covers.
        if (activity != null) {
            keyboardHeightDetector = KeyboardHeightDetector(requireActivity())
            keyboardHeightDetector?.setHeightChangeListener { _, keyboardHeight ->
                val bottomTabBarHeight = Res.dp2px(49f)
                val layoutParams = mWebView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin =
                    if (keyboardHeight > bottomTabBarHeight) {
                        keyboardHeight - bottomTabBarHeight
                    } else {
                        0
                    }

                mWebView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Moves the indicator background by translationY. When the tab config has a middle image, it
     * also moves the middle image and scales the background so its height changes by twice the
     * offset.
     */
    fun setViewPagerIndicatorTranslationY(translationY: Float) {
        binding?.run {
            indicatorBgIv.translationY = translationY
            // 如果存在中间图片。还要处理translationY
            if (hasMiddleImage(tabConfigModel)) {
                // With a 300 px tall background and translationY of -30 the scale is (300 - 60) /
                // 300 = 0.8, applied to both axes.
                val scale = (bgIv.layoutParams.height + 2 * translationY) / bgIv.layoutParams.height
                bgIv.scaleX = scale
                bgIv.scaleY = scale
                middleBgIv.translationY = translationY
            }
        }
    }

    /**
     * Always rebuilds the URL before loading, so every reload sends the app parameters.
     */
    private fun handleData(isPullDown: Boolean) {
        initUrl()
        loadData(isPullDown)
    }

    /**
     * Appends isAppTab, platform and the app version through UrlBuilder. Because mWebUrl is
     * rewritten in place, each call starts from the previous call's result. An empty URL is left
     * as is and only logged.
     */
    private fun initUrl() {
        if (!TextUtils.isEmpty(mWebUrl)) {
            mWebUrl = UrlBuilder.url(mWebUrl)
                    .param("isAppTab", 1)
                    .param("platform", "android")
                    .param("appVersion", Env.versionName)
                    .build()
        }
        Log.i("首页浏览", "mWebUrl = $mWebUrl")
    }

    /**
     * True only when the page is already at its top (canScrollVertically(-1) is false), the last
     * move was mainly vertical, and the page has not claimed vertical moves; if any of these fails
     * it answers false.
     */
    override fun isScrollToTop(): Boolean {
        val canScroll = mWebView.canScrollVertically(-1)
        return (!canScroll && isVerticalScroll) && !isInterruptVertical
    }

    /**
     * Enables windows opened by script, DOM and database storage, wide viewport with overview
     * mode, and geolocation, and fixes text zoom at 100 percent.
     */
    private fun setWebViewSetting() {
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.databaseEnabled = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.textZoom = 100
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.setGeolocationEnabled(true)
        mWebView.settings.domStorageEnabled = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // needInitLoad false means initView skipped the first load, so this one-time load happens
        // on the first resume. Setting the flag makes later resumes skip it.
        if (!needInitLoad) {
            needInitLoad = true
            handleData(false)
        } else {
            // A login change seen while away syncs cookies for mWebUrl and hands the new session
            // id to the page's appCallback, once per change.
            if (loginStatusChanged) {
                loginStatusChanged = false
                mWebView.syncCookie(context, mWebUrl)
                val url = "javascript:appCallback('${AccountUtils.getSessionId()}')"
                mWebView.loadUrl(url)
            }
        }
        // Called on every resume, after any load or login callback above.
        val viewDidAppear = "javascript:viewDidAppear()"
        mWebView.loadUrl(viewDidAppear)
    }

    /**
     * Shows the network exception view instead of loading when offline or when the URL is empty,
     * and also when loadUrl throws. mWebUrl is non-null in the load branch because isEmpty has
     * just checked it.
     */
    private fun loadData(isPullDown: Boolean) {
        try {
            if (isNetworkAvailable && !TextUtils.isEmpty(mWebUrl)) {
                mExceptionView.loaded()
                Log.d("首页fragment", "loadData:----> " + mWebUrl)
                mWebView.loadUrl(mWebUrl!!)
            } else {
                mExceptionView.loaded()
                mExceptionView.exceptionView.visibility = View.VISIBLE
                mExceptionView.setNetworkException()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception happens when loadData")
            mExceptionView.loaded()
            mExceptionView.exceptionView.visibility = View.VISIBLE
            mExceptionView.setNetworkException()
        }
    }

    /**
     * Answers false whenever the network check itself throws, so loadData and onRefresh treat such
     * a failure as offline.
     */
    private val isNetworkAvailable: Boolean
        private get() {
            try {
                return NetworkUtils.isNetworkAvailable(ContextHelper.getApplication())
            } catch (e: Exception) {
                Log.d(TAG, "Exception happens isNetworkAvailable $e")
            }
            return false
        }

    /**
     * When offline the current page stays as it is; either way finishLoad stops the refresh
     * indicator at once.
     */
    override fun onRefresh(isPullDown: Boolean) {
        if (isNetworkAvailable) {
            handleData(true)
        }
        finishLoad()
    }

    /**
     * Gives the tracker no screen URL; the tab's properties come from getTrackProperties.
     */
    override fun getScreenUrl(): String? {
        return null
    }

    /**
     * $title is the channel name followed by a fixed TAB suffix; a null channel name puts the text
     * null in front, as Kotlin string templates do.
     */
    override fun getTrackProperties(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject.put("\$title", "$mChannelName" + "TAB页")
        return jsonObject
    }


    /**
     * Runs pageCountEvent in the page only for channel id 55; other selections and null events do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(homePageSelectEvent: HomePageSelectEvent?) {
        if (homePageSelectEvent != null) {
            if (homePageSelectEvent.channelId == "55") {
                trackPageCount()
            }
        }
    }

    /**
     * Failures are logged instead of thrown, which also covers an event that arrives before the
     * lateinit WebView is set.
     */
    private fun trackPageCount() {
        try {
            mWebView.loadUrl("javascript: pageCountEvent()")
        } catch (e: Exception) {
            Log.e("ActivityChannelFragment", "Exception happen when trackPageCount")
        }
    }

    /**
     * Starts the refresh animation, which reaches onRefresh through the listener set in initView.
     */
    override fun onTabRefresh() {
        smartRefreshLayout.autoRefresh()
    }

    /**
     * The manager needs an activity; its interact listener is what sends the chosen city to the
     * page.
     */
    private fun initSlidingLayer() {
        slidingLayerManager = SlidingLayerManager(activity)
        slidingLayerManager!!.setOnInteractListener(interactListener)
    }

    /**
     * Only onClosed acts. It reads the chosen city, writes Env.marketParam, and pushes the city to
     * the page's setCityId when its name differs from the last one seen.
     */
    private val interactListener: SlidingLayer.OnInteractListener = object : SlidingLayer.OnInteractListener {
        override fun onOpen() {}
        override fun onOpened() {}
        override fun onClose() {}
        override fun onClosed() {
            val city = LocationHelper.getSelectedCity()
            if (city != null) {
                val cityName = city.name
                val pro = city.pro
                // For province P and city C this gives pro=P&city=C, rewritten on every close that
                // has a selected city.
                Env.marketParam = "pro=$pro&city=$cityName"
                val cityId = LocationHelper.getSelectedCityId(151)
                // currCity starts null, so the first close with a named city always pushes;
                // closing again on the same city only rewrites marketParam.
                if (currCity != cityName) {
                    this@NewActivityChannelFragment.cityId = cityId
                    try {
                        val object1 = JSONObject()
                        object1.put("id", city.id)
                        object1.put("name", cityName)
                        object1.put("province", city.pro)
                        object1.put("locationType", city.type)
                        // The JSON with id, name, province and locationType is passed in single
                        // quotes as one string argument to setCityId.
                        val url = "javascript:setCityId('$object1')"
                        mWebView.loadUrl(url)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                currCity = cityName
            }
        }

    }

    /**
     * Creates the manager on first use and a fresh CityChooseFragment when none exists or the old
     * one was removed. A new fragment opens after a 100 ms delay, an existing one at once, and any
     * throwable is only printed.
     */
    private fun chooseCity() {
        try {
            if (slidingLayerManager == null) {
                initSlidingLayer()
            }
            if (cityChooseFragment == null || slidingLayerManager!!.isFragmentRemoved(
                    cityChooseFragment
                )
            ) {
                initCityChooseListView()
                slidingLayerManager!!.openLayerDelayed(100)
                return
            }
            slidingLayerManager!!.openLayer()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The layer width is 70 percent of Env.screenWidth, truncated: 1080 gives 756.
     */
    private fun initCityChooseListView() {
        val bundle = Bundle()
        bundle.putString("key", "information_ctiy")
        cityChooseFragment = CityChooseFragment()
        cityChooseFragment!!.arguments = bundle
        slidingLayerManager!!.setSlidingView(
            cityChooseFragment,
            requireActivity().supportFragmentManager,
            (Env.screenWidth * 0.7).toInt()
        )
    }

    /**
     * Stops page playback first, then tells the page through viewDisappear, the counterpart of
     * viewDidAppear in onResume.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        callJsPlayStop()
        val pause = "javascript:viewDisappear()"
        mWebView.loadUrl(pause)
    }

    /**
     * Calls stopPlay and then stopPlay1 in the page, in that order.
     */
    fun callJsPlayStop() {
        val url1 = "javascript:stopPlay()"
        mWebView.loadUrl(url1)
        val url2 = "javascript:stopPlay1()"
        mWebView.loadUrl(url2)
    }

    /**
     * 设置分享参数
     */
    private fun parseShareData() {
        if (!TextUtils.isEmpty(shareDatas)) {
            try {
                val jsonObject = JSONObject(shareDatas)
                imageUrl = jsonObject.optString("imgUrl", "")
                titleActivity = jsonObject.optString("title", "")
                urlActivity = jsonObject.optString("link", "")
                contentActivity = jsonObject.optString("desc", "")
            } catch (e: JSONException) {
                Log.e(TAG, e.toString())
            }
        } else if (!TextUtils.isEmpty(shareAllDatas)) {
            try {
                val jsonObject = JSONObject(shareAllDatas)
                imageUrl = jsonObject.optString("imgUrl", "")
                titleActivity = jsonObject.optString("title", "")
                urlActivity = jsonObject.optString("link", "")
                contentActivity = jsonObject.optString("desc", "")
            } catch (e: JSONException) {
                Log.e(TAG, e.toString())
            }
        }
    }

    /**
     * Rebuilt on every share call and kept as a field, so each platform branch and the picker get
     * the same object.
     */
    private lateinit var content: MFSnsShareContent
    /**
     * Builds a share from the caller's url and mini-program id and path together with the page's
     * share JSON. It then opens the platform picker when no target is given, or shares straight to
     * a named target. It returns early without an activity, and with a toast when offline.
     */
    fun share(url: String?, appId: String?, appPath: String?, target: String?) {
        var url = url
        var target = target
        if (activity == null) {
            return
        }
        if (!NetworkUtil.getInstance()
                .isNetworkAvailable
        ) {
            ToastUtils.show("未找到网络连接！", Toast.LENGTH_SHORT)
            return
        }
        if (TextUtils.isEmpty(url)) {
            url = ""
        }
        // A mini-program share with no link and no target goes straight to wechat; for example,
        // url empty, appPath pages/a and target null give the target wechat.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(appPath) && TextUtils.isEmpty(target)) {
            target = "wechat"
        }
        // Strips the app's tracking markers from the link; url is non-null here because a null or
        // empty url was replaced with an empty string above.
        val shareUrl = url!!.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "")
        content = MFSnsShareContentDecoration(context)
        if (!TextUtils.isEmpty(appId)) {
            content.setAppId(appId)
        }
        // With a path, the mini-program type follows EnvUtil.isTest (2 in test, otherwise 0), and
        // a default app id is filled in when none was given.
        if (!TextUtils.isEmpty(appPath)) {
            content.setAppPath(appPath)
            content.setMiniProgramType(if (EnvUtil.isTest) 2 else 0)
            if (TextUtils.isEmpty(content.getAppId()))
                content.setAppId("YOUR_MINI_PROGRAM_ID")
        }
        val desc = (getString(R.string.fentara_topic)
                + shareUrl + "，下载链接：http://download.example/mobile/download.html")
        // Refreshes the activity fields from the latest page share JSON before the code below
        // reads them.
        parseShareData()
        // When the page supplied a link, a non-empty caller url still replaces it, and that
        // unstripped url becomes the share and hidden-content link. Otherwise the stripped
        // shareUrl is used.
        if (!TextUtils.isEmpty(urlActivity)) {
            if (!TextUtils.isEmpty(url)) {
                urlActivity = url
            }
            content.setWapUrl(urlActivity)
            content.setUrl(urlActivity)
            content.setHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载链接：http://download.example/mobile/download.html")
            content.setQqWeiboHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载链接：http://download.example/mobile/download.html")
        } else {
            content.setWapUrl(shareUrl)
            content.setUrl(shareUrl)
            content.setHideContent(desc)
            content.setQqWeiboHideContent(desc)
        }

        // The title falls back in this order: the page share title, then a fixed text when the
        // page title from onLoadResource is empty, then that page title. The same string also
        // becomes the content.
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity)
            content.setContent(titleActivity)
        } else if (TextUtils.isEmpty(title)) {
            content.setTitle("这篇内容不错，点击看看。")
            content.setContent("这篇内容不错，点击看看。")
        } else {
            content.setTitle(title)
            content.setContent(title)
        }
        // An empty imageUrl means a default share image; the description likewise falls back to
        // the fixed text when the page gave none.
        if (imageUrl.length == 0) {
            content.setImage("https://images.example/images/wap112/share2.png")
        } else {
            content.setImage(imageUrl)
        }

        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。")
        } else {
            content.setDescription(contentActivity)
        }
        // A link containing normalShare=0 skips sharing entirely, even though the content has been
        // built.
        if (!shareUrl.contains("normalShare=0")) {
            val mfSnsShare: MFSnsShare = MFSnsShareExceptDesc()
            MFSnsShareService.setMfSnsShare(mfSnsShare)
            // Without a target the content goes to the picker activity, which reports results to
            // listener1.
            if (TextUtils.isEmpty(target)) {
                val intent = Intent(context, MFSnsSelectPlatformNewActivity::class.java)
                intent.putExtra("content", content as Serializable)
                MFSnsSelectPlatformNewActivity.setShareListener(listener1)
                startActivity(intent)
                activity?.overridePendingTransition(
                    MFSnsConfig.getIdByReflection(
                        activity,
                        "anim", "bottom_fade_in"
                    ),
                    MFSnsConfig.getIdByReflection(activity, "anim", "bottom_fade_out")
                )
            } else {
                // Each known target sets the share image and shares at once with its own fixed
                // platform number and request code. An unknown target matches no branch, and
                // nothing is shared.
                when (target) {
                    "wechat" -> {
                        MFSnsShareUtil.setImage(activity, content.getImage())
                        mfSnsShare.share(
                            activity,
                            1, content, listener1, 112
                        )
                        return
                    }

                    "moments" -> {
                        MFSnsShareUtil.setImage(activity, content.getImage())
                        mfSnsShare.share(
                            activity,
                            2, content, listener1, 113
                        )
                        return
                    }

                    "qq" -> {
                        MFSnsShareUtil.setImage(activity, content.getImage())
                        mfSnsShare.share(
                            activity,
                            3, content, listener1, 114
                        )
                        return
                    }

                    "qzone" -> {
                        MFSnsShareUtil.setImage(activity, content.getImage())
                        mfSnsShare.share(
                            activity,
                            4, content, listener1, 115
                        )
                        return
                    }

                    "weibo" -> {
                        MFSnsShareUtil.setImage(activity, content.getImage())
                        mfSnsShare.share(
                            activity,
                            5, content, listener1, 116
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Reloads, rebuilding the URL, only while paused and only when tabConfigModel's tabId is 31;
     * otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CityEvent?) {
        if (isPaused && tabConfigModel != null && TextUtils.equals(tabConfigModel.tabId, "31")) {
            handleData(false)
        }
    }

    /**
     * Installs the WebView client, full-screen video handling, the JS interfaces and a touch
     * listener; they share the fields above, such as isError, index and isInterrupt.
     */
    private fun setListener() {
        mWebView.setWebViewClient(object : BaseWebViewClient() {
            // Logs the URL and every header, then defers to BaseWebViewClient with mWebUrl as the
            // page URL.
            override fun shouldInterceptRequest(
                mWebView: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                val headers = request.requestHeaders
                Log.e("测试URI", url)
                for ((key, value) in headers) {
                    Log.d("测试header", "$key  $value")
                }
                val referer = headers.containsKey("Referer")
                return super.shouldInterceptRequest(mWebUrl, mWebView, request)
            }

            // Only an HTTP error on the main URL itself marks the page as failed; errors on
            // resources get only the base handling.
            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, error)
                if (request.url != null && !TextUtils.isEmpty(request.url.toString())) {
                    if (mWebUrl == request.url.toString()) {
                        isError = true
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isError = false
            }

            // Reveals the WebView and hides the exception view only when no main-URL error was
            // flagged since onPageStarted.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!isError) {
                    mExceptionView.setVisible(false, false)
                    mWebView.visibility = View.VISIBLE
                }
            }

            // Keeps title in step with the page title as resources load; share falls back to it
            // when the page gave no share title.
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                title = mWebView.title
            }

            // A failure of the main URL always shows the network exception; a resource failure
            // does so only when the device is offline.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                if (mWebUrl == request.url.toString()) {
                    mWebView.visibility = View.INVISIBLE
                    isError = true
                    mExceptionView.setNetworkException()
                    mExceptionView.setVisible(false, true)
                } else {
                    if (!isNetworkAvailable) {
                        mWebView.visibility = View.INVISIBLE
                        isError = true
                        mExceptionView.setNetworkException()
                        mExceptionView.setVisible(false, true)
                    }
                }
            }

            // Routes every navigation by prefix in a fixed order, and the first matching branch
            // wins. It returns true, meaning the WebView does not load the URL itself, except in
            // the information-article and default branches, which return the dispatcher's result.
            override fun shouldOverrideUrlLoading(webView: WebView, requestUrl: String): Boolean {
                Log.i("首页浏览", "url===$requestUrl")
                uri = Uri.parse(requestUrl)
                // Logs the user out, steps the WebView back off the logout page and opens login
                // with request code 200.
                if (requestUrl.contains("/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(mContext)
                    mWebView.goBack()
                    val bundle = Bundle()
                    IntentUtils.startActivityForResult(
                        mContext as Activity,
                        LoginActivity::class.java,
                        bundle,
                        200
                    )
                } else if (requestUrl.startsWith("pcaction://big-photo")) {
                    // The whole URL is decoded as UTF-8 before it is handed to the big-image
                    // viewer.
                    try {
                        val decodeUrl = URLDecoder.decode(requestUrl, "UTF-8")
                        ActivityConfigUtils.gotoBigImage(mContext, decodeUrl)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                } else {
                    if (requestUrl.startsWith("pcautobrowser://bbs-topic/")) {
                        var topicId = requestUrl.substring("pcautobrowser://bbs-topic/".length)
                        if (!TextUtils.isEmpty(topicId)) {
                            if (topicId.contains("?")) {
                                topicId = topicId.substring(0, topicId.indexOf("?"))
                            }
                        } else {
                            topicId = ""
                        }
                        // A missing or non-numeric androidId is only logged, and the topic still
                        // opens.
                        try {
                            val androidId =
                                Uri.parse(requestUrl).getQueryParameter("androidId")
                            val id = androidId!!.toInt()
                            Mofang.onExtEvent(mContext, id, "eivent", null, 0, null, null, null)
                        } catch (e: Exception) {
                            Log.d(TAG, "Exception happens when get androidId $e")
                        }
                        val bundle = Bundle()
                        bundle.putString("id", "$topicId")
                        IntentUtils.startActivity(mContext, PostsActivity::class.java, bundle)
                    } else if (requestUrl.startsWith("pcautobrowser://ip_item")) {
                        try {
                            Mofang.onExtEvent(mContext, 13039, "event", null, 0, null, null, null);
                            val params: Map<String, String>? = URLUtils.getParams(requestUrl)
                            if (params != null) {
                                // Missing keys become empty strings; nothing opens when the params
                                // map is null.
                                val type = if (params.containsKey("type")) params["type"] else ""
                                val kindId = if (params.containsKey("kindId")) params["kindId"] else ""
                                val ipId = if (params.containsKey("ipId")) params["ipId"] else ""
                                IpChannelUtils.startIpChannelActivity(mContext, type, kindId, ipId, Env.versionName)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (requestUrl.startsWith("pcautobrowser://hj-article")) {
                        // The id is the text after the hj-article prefix; the source label depends
                        // on the channel name, with a generic activity label for every other
                        // channel.
                        val id = requestUrl.replace("pcautobrowser://hj-article/", "")
                        if (ArticleHandlerProtocol.isOpenNewActivity) {
                            val source = when (mChannelName) {
                                "智能汽车" -> {
                                    "首页_智能汽车TAB页"
                                }
                                "用车" -> {
                                    "首页_用车TAB页"
                                }
                                else -> {
                                    "首页_活动页面"
                                }


                            }
                            ArticleHandlerProtocol.gotoNewActivity(
                                mContext,
                                false,
                                id,
                                "",
                                "",
                                "",
                                source
                            )
                        } else {
                            val intent = Intent(mContext, ArticleActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("id", id)
                            Log.d(TAG, "首页tab点击 -->  hj-article : mChannelName:$mChannelName")
                            if (mChannelName == "智能汽车") {
                                bundle.putString("article_source", "首页_智能汽车TAB页")
                            } else if (mChannelName == "用车") {
                                bundle.putString("article_source", "首页_用车TAB页")
                            } else {
                                bundle.putString("article_source", "首页_活动页面")
                            }


                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    } else if (requestUrl.startsWith("pcautobrowser://information-article")) {
                        Log.d(
                            TAG,
                            "首页tab点击 --> information-article- mChannelName:$mChannelName"
                        )
                        // Appends article_source with ? when the URL has no query and with &
                        // otherwise, so .../information-article/1 gets ?article_source=... while
                        // .../1?x=2 gets &article_source=....
                        return AppUriJumpUtils.dispatchByUrl(
                            activity, null, requestUrl + when (mChannelName) {
                                "智能汽车" -> {
                                    if (requestUrl.contains("?")) {
                                        "&article_source=首页_智能汽车TAB页"
                                    } else {
                                        "?article_source=首页_智能汽车TAB页"
                                    }
                                }
                                "用车" -> {
                                    if (requestUrl.contains("?")) {
                                        "&article_source=首页_用车TAB页"
                                    } else {
                                        "?article_source=首页_用车TAB页"
                                    }
                                }
                                "摩托车" -> {
                                    if (requestUrl.contains("?")) {
                                        "&article_source=首页_摩托车tab"
                                    } else {
                                        "?article_source=首页_摩托车tab"
                                    }
                                }
                                else -> {
                                    if (requestUrl.contains("?")) {
                                        "&article_source=首页_活动页面"
                                    } else {
                                        "?article_source=首页_活动页面"
                                    }
                                }


                            }, Config.COUNTER_ARTICLE
                        )
                    } else {
                        // Matched with contains rather than startsWith; the numeric androidId
                        // becomes an ext event, and a missing or bad value is only logged.
                        if (requestUrl.contains("pcaction://addCounterId?")) {
                            try {
                                val androidId = Uri.parse(requestUrl).getQueryParameter("androidId")
                                val id1 = androidId!!.toInt()
                                Mofang.onExtEvent(mContext, id1, "event", null, 0, null, null, null)
                            } catch (e: Exception) {
                                Log.d(TAG, "Exception happens $e")
                            }
                        } else if (requestUrl.startsWith("pcautobrowser://editor-center/")) {
                            try {
                                // The uid is everything after the prefix; an empty uid opens
                                // nothing, and any failure is only logged.
                                val uid = requestUrl.substring("pcautobrowser://editor-center/".length)
                                if (!TextUtils.isEmpty(uid)) {
                                    val url = Urls.ARTICLE_SUBJECT + "?uid=" + uid + "&fromapp=app&hiddenShareBtn=" + 1
                                    val bundle = Bundle()
                                    bundle.putString("url", url)
                                    IntentUtils.startActivity(mContext, MyArtMainActivity::class.java, bundle)
                                }
                            } catch (ex: Exception) {
                                Log.d(TAG, "Exception happens ex $ex")
                            }
                        } else if (requestUrl.startsWith("pcaction://small-video-click")) {
                            try {
                                // Lowers the page's index by one (index=3 gives 2, a missing index
                                // gives -1), then asks the page to hand its video list to
                                // small_video_obj.
                                index = Integer.parseInt(uri?.getQueryParameter("index") ?: "0")
                                index--
                                val url = "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);"
                                webView.loadUrl(url)
                            } catch (e: Exception) {
                                Log.d(TAG, "Exception happens when get index $e")
                            }
                        } else if (requestUrl.startsWith("pcautobrowser://share/")) {
                            // 不做处理，拦截即可
                        } else {
                            // Matched with contains, so the city-list marker may appear anywhere
                            // in the URL.
                            if (requestUrl.contains("pcautobrowser://city-list/")) {
                                chooseCity()
                            } else if (requestUrl.startsWith("weixin://")) {
                                // Passes the link on only while the fragment still has a context.
                                if (context != null) {
                                    WeChatOpenHelper.handleWeChatUrl(requireContext(), requestUrl)
                                }
                            } else if (requestUrl.startsWith("pcaction://user-share")) {//直接进行分享
                                // Shares with the link's parameters; path takes the place of
                                // appPath when appPath is empty, and target picks a platform or
                                // the picker.
                                val uri: Uri = Uri.parse(requestUrl)
                                val appPath1 = uri.getQueryParameter("appPath")
                                val link11 = uri.getQueryParameter("link")
                                val appId1 = uri.getQueryParameter("appId")
                                val path1 = uri.getQueryParameter("path")
                                val target1 = uri.getQueryParameter("target")

                                share(link11, appId1, if(TextUtils.isEmpty(appPath1)) path1 else appPath1, target1)
                            } else if (requestUrl.contains("pcaction://webcardshare")) {
//                                1、调用shareModule
//                                2、将数据暴露给share模块中
                                shareCardParam = URLUtils.getParams(requestUrl)
                                // Only a non-empty cardUrl does anything: Glide loads it as a
                                // bitmap, and the card share sheet opens when the bitmap is ready.
                                // A failed load opens nothing.
                                if (shareCardParam != null) {
                                    if (shareCardParam!!.containsKey("cardUrl")) {
                                        if (!TextUtils.isEmpty(shareCardParam!!["cardUrl"])) {
                                            Glide.with(mContext)
                                                    .asBitmap()
                                                    .load(shareCardParam!!["cardUrl"])
                                                    .into(object : CustomTarget<Bitmap>() {
                                                        override fun onResourceReady(
                                                            resource: Bitmap,
                                                            transition: Transition<in Bitmap>?
                                                        ) {
                                                            showCardShareModule(resource)
                                                        }

                                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                                    })
                                        }
                                    }
                                }
                            } else if (requestUrl.startsWith("pcaction://user-login")) {
                                // The callback is kept only when it is a dotted JS identifier such
                                // as app.onLogin, while something like a('x') gives null. A
                                // logged-out user goes through loginLauncher, and a logged-in one
                                // gets the callback at once.
                                val uri: Uri = Uri.parse(requestUrl)
                                loginAppCallback = uri.getQueryParameter("callback")
                                    ?.takeIf { it.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*")) }
                                if (!AccountUtils.isLogin()) {
                                    loginLauncher.launch(null)
                                } else if (!TextUtils.isEmpty(loginAppCallback)) {
                                    mWebView.loadUrl("javascript:$loginAppCallback('${AccountUtils.getSessionId()}')")
                                    loginAppCallback = ""
                                }
                            } else {
                                // Swallows any other link that comes within 1500 ms of the last
                                // dispatched one. With links at 1000 and 2200 ms, the second
                                // returns true without dispatching and does not move
                                // lastClickedTime.
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastClickedTime < 1500) {
                                    return true
                                }
                                lastClickedTime = currentTimeMillis
                                return AppUriJumpUtils.dispatchByUrl(mContext as Activity?, mWebView, requestUrl, 0)
                            }
                        }
                    }
                }
                return true
            }
        })
        // Full-screen page video is shown by moving its view into fillVideoLayout and removed from
        // there when it hides.
        mWebView.setCustomViewListener(object : BaseWebView.CustomViewListener {
            override fun onShowCustomView(view: View) {
                fillVideoLayout!!.visibility = View.VISIBLE
                fillVideoLayout!!.addView(view)
            }

            override fun onHideCustomView() {
                fillVideoLayout!!.removeAllViews()
                fillVideoLayout!!.visibility = View.GONE
            }
        })
        // The page calls this with the JSON video list after a small-video-click and it opens the
        // item at index together with the whole list; bad JSON or an index of -1 throws and is
        // only printed.
        mWebView.addJavascriptInterface(DealerWebJsInterface { s ->
            try {
                val list = JsonUtil.fromJson(
                    s,
                    object :
                        TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean?>?>() {}.type
                ) as ArrayList<LittleMineVideoInfo.VideoListBean?>
                val barginNewsBean = list[index]
                PocketLinkUtils.appToRecorderOtherVideoDetailActivity(
                    mContext as Activity,
                    index,
                    barginNewsBean!!.realAccountId,
                    barginNewsBean.accountType.toString(),
                    list
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, "small_video_obj")
        // Two separate instances under two names; both write the same fragment fields, so the page
        // may use either name.
        mWebView.addJavascriptInterface(InJavaScriptViewMove(), "webViewModel")
        mWebView.addJavascriptInterface(InJavaScriptViewMove(), "PCJSKit")


        // Tracks one gesture: down records the start, each move classifies it as horizontal or
        // vertical by angle, and up or cancel re-enables the parent pager. It returns false so the
        // WebView still handles every event.
        val touchListener = object : View.OnTouchListener {
            private var mDownX = 0f
            private var mDownY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Log.d("webViewMove", "onTouch ... event = " + MotionEvent.actionToString(event.action))
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isVerticalScroll = false
                        mDownX = event.x
                        // Y uses raw screen coordinates while X stays relative to the view.
                        mDownY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val eventX = event.x
                        val eventY = event.rawY
                        val distanceX = Math.abs(eventX - mDownX)
                        val distanceY = Math.abs(eventY - mDownY)
                        // With dx 30 and dy 10, atan(0.33) is about 18°, under 45°, so the move is
                        // horizontal and isInterrupt decides whether parents may intercept. dx 0
                        // with dy above 0 gives Infinity and 90°, which counts as vertical. dx and
                        // dy both 0 give NaN, which fails the test and takes the else branch.
                        val getAngle = Math.atan((distanceY / distanceX).toDouble())
                        if (getAngle < Math.toRadians(45.0)) {
                            mWebView.requestDisallowInterceptTouchEvent(isInterrupt)
                        } else {
                            mWebView.requestDisallowInterceptTouchEvent(false)
                        }
                        // Equal travel in both directions counts as not vertical.
                        isVerticalScroll = distanceY > distanceX
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        if (parentFragment is NewHomeFragment) {
                            (parentFragment as NewHomeFragment).viewPager.setCanScroll(true)
                        }
                    }
                    else -> {
                        // Other actions, such as pointer changes, clear the vertical flag.
                        isVerticalScroll = false
                    }
                }
                return false
            }
        }
        mWebView.setOnTouchListener(touchListener)
    }

    /**
     * Receives results from both the picker and direct shares. Each listed platform success tells
     * the page through appShare, while generic success, failure, pause and resume get only the
     * base handling.
     */
    var listener1: MFSnsShareListener = object : MFSnsShareAdapterListener() {
        override fun onSucceeded(context: Context) {
            super.onSucceeded(context)
        }

        override fun onFailed(context: Context, msg: String) {
            super.onFailed(context, msg)
        }

        override fun onSinaSucceeded(context: Context) {
            super.onSinaSucceeded(context)
            mWebView.loadUrl("javascript: appShare()")
        }

        override fun onWeiXinSucceeded(context: Context) {
            super.onWeiXinSucceeded(context)
            mWebView.loadUrl("javascript: appShare()")
        }

        override fun onWeiXinFriendsSucceeded(context: Context) {
            super.onWeiXinFriendsSucceeded(context)
            mWebView.loadUrl("javascript: appShare()")
        }

        // Shows a toast only when the app is not installed, then finishes the given context
        // whenever it is an Activity.
        override fun onWeiXinNoSupported(context: Context, isInstall: Boolean) {
            if (!isInstall) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show()
            }
            if (context is Activity) {
                context.finish()
            }
        }

        override fun onTencentQzoneSucceeded(context: Context) {
            super.onTencentQzoneSucceeded(context)
            mWebView.loadUrl("javascript: appShare()")
        }

        override fun onTencentQQSucceeded(context: Context, response: Any) {
            super.onTencentQQSucceeded(context, response)
            mWebView.loadUrl("javascript: appShare()")
        }

        override fun onPause(context: Context) {
            super.onPause(context)
        }

        override fun onResume(context: Context) {
            super.onResume(context)
        }

        override fun onSelectedPause(context: Context) {
            super.onSelectedPause(context)
        }

        override fun onSelectedResume(context: Context) {
            super.onSelectedResume(context)
        }

        // Copies mWebUrl, the tab URL with app parameters, rather than the shared link.
        override fun onTextSharedCopy(context: Context) {
            super.onTextSharedCopy(context)
            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
            val clipboardManager = systemService as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, mWebUrl))
        }
    }

    /**
     * Page-callable methods exposed through addJavascriptInterface run off the main thread, so
     * showAppKeyboard and returnShareStr post their work to the UI thread.
     */
    inner class InJavaScriptViewMove : AutoWebViewJsInterface(mContext) {

        /**
         * 页面是否拦截其他View的点击事件
         *
         * @param isWebMove 页面是否拦截滑动
         */
        @JavascriptInterface
        fun webViewMove(isWebMove: Boolean) {
            Log.d("webViewModel", "webViewMove: ---->isWebMove:$isWebMove")
            // True also stops the parent pager from scrolling until the next touch up or cancel,
            // or until the page sends false.
            isInterrupt = isWebMove
            if (parentFragment is NewHomeFragment) {
                (parentFragment as NewHomeFragment).viewPager.setCanScroll(!isWebMove)
            }
        }

        @JavascriptInterface
        fun webViewMoveVertical(isWebMoveVertical: Boolean) {
            Log.d("webViewModel", "webViewMove: ---->isInterruptVertical:$isWebMoveVertical")
            // Read only by isScrollToTop; it stays set until the page sends false.
            isInterruptVertical = isWebMoveVertical
        }

        @JavascriptInterface
        fun showAppKeyboard() {
            Log.d("webViewModel", "showAppKeyboard: ---->")
            // Focuses the WebView and toggles the soft keyboard on the UI thread.
            ThreadUtils.runOnUiThread(Runnable {
                mWebView.requestFocus(View.FOCUS_DOWN)
                val inputManager = ContextHelper.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            })
        }


        @JavascriptInterface
        fun updateShareInfo(shareData: String) {
            Log.d(TAG, "shareData = $shareData")
            // A payload containing the exact text "type":"all" goes to shareAllDatas and any other
            // to shareDatas; neither is parsed until share runs.
            if (shareData.contains("\"type\":\"all\"")) {
                shareAllDatas = shareData
            } else {
                shareDatas = shareData
            }
        }

        @JavascriptInterface
        fun returnShareStr(str: String) {
            Log.d("首页浏览", "returnShareStr --- $str")
            run {
                // Strips a JPEG or PNG data-URL prefix, decodes the rest as Base64 and opens the
                // card share sheet; any decode error is printed, and nothing opens.
                ThreadUtils.runOnUiThread(Runnable {
                    try {
                        var base64Str = str
                        if (base64Str.contains("data:image/jpeg;base64,")) {
                            base64Str = base64Str.replace(Regex("data:image/jpeg;base64,"), "")
                        } else if (base64Str.contains("data:image/png;base64,")) {
                            base64Str = base64Str.replace(Regex("data:image/png;base64,"), "")
                        }

                        showCardShareModule(base64ToBitmap(base64Str))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
        }
    }

    private lateinit var shareModule: ShareModule
    /**
     * Creates ShareModule once and reuses it. Each call shows the sheet with an empty ShareBean,
     * sets the success callback that calls appShare, and then hands over the bitmap.
     */
    internal fun showCardShareModule(bitmap: Bitmap) {
        if (!::shareModule.isInitialized) {
            shareModule = ShareModule(mContext)
        }
        val shareBean = ShareBean()

        shareModule.showShareView(
            1,
            shareBean,
            ShareListFinal.TopPostPicShareList,
            ArrayList(),
            { _: ShareTargetBean -> }
        )
        shareModule.setShareSuccessCallback {
            mWebView.loadUrl("javascript: appShare()")
        }
        shareModule.setBitmap(bitmap)
    }


    /**
     * Invalid Base64 makes Base64.decode throw IllegalArgumentException, which returnShareStr
     * catches.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap {
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * title follows the page title from onLoadResource; imageUrl comes from the share JSON, and an
     * empty value selects the default share image.
     */
    private var title: String? = ""
    private var imageUrl = ""

    override fun configContentTop() {
        binding?.run {
            // Passes the bound background, cover, container, indicator, refresh and divider views
            // to configTop.
            configTop(bgIv, topView, middleCoverView, rvContainerLl, indicatorBgIv, middleBgIv, middleCoverBottomView, refreshLayout, dividerLineView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEvent) {
        val type = event.type
        // Types 111 and 222 mark the login status as changed and clear the WebView cache, with
        // runCatching covering a WebView not yet set; the page hears of it only at the next
        // onResume.
        if (type == 111 || type == 222) {
            runCatching {
                loginStatusChanged = true
                mWebView.clearCache(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // runCatching covers the lateinit WebView when no view was ever created, because reading
        // it then throws.
        runCatching {
            if (mWebView != null) {
                mWebView.saveState(outState)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores WebView history only when a saved bundle exists; failures are swallowed by
        // runCatching as in onSaveInstanceState.
        runCatching {
            if (mWebView != null && savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState)
            }
        }
    }


    companion object {
        const val ACTIVITY_URL = "ACTIVITY_URL"

        private const val TAG = "NewActivityChannelFragment"
        /**
         * Stores the config under configData and the initLoad flag that onCreate reads, which
         * defaults to true.
         */
        fun newInstance(
            config: TabConfigModel,
            initLoad: Boolean = true
        ): NewActivityChannelFragment {
            val args = Bundle().apply {
                putSerializable("configData", config)
                putBoolean("initLoad", initLoad)
            }
            val fragment = NewActivityChannelFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
