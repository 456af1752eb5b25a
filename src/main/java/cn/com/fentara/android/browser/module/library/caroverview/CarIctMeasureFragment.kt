/*
 * Hosts a WebView that loads one URL passed in through the fragment arguments, and shows a loading
 * or error state around it through a CustomException view. newInstance stores the URL, onCreate
 * reads it, and onCreateView inflates the layout once and calls initView. initView wires the
 * settings, the WebViewClient, the JS interfaces and the touch listener before the first loadData.
 * The client keeps isError up to date for each load, and onPageFinished reads it to decide whether
 * to reveal the page. Two values are shared across callbacks: index is written by the small-video
 * URL and read by the small_video_obj callback, and the companion isInterrupt is written by page
 * JS and read by the touch listener.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.fragment.app.Fragment

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity
import cn.com.fentara.android.browser.module.information.video.ActivityConfigUtils
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.NetworkManager
import cn.com.fentara.android.browser.utils.URLUtils
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface
import cn.com.fentara.android.common.webview.BaseWebViewClient
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy
import cn.com.fentara.android.common.widget.CustomException
import cn.com.fentara.android.util.PocketLinkUtils

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo
import com.google.gson.reflect.TypeToken
import com.velrelin.android.basic.Mofang
import com.pc.utils.json.JsonUtil

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList

import kotlin.math.abs

class CarIctMeasureFragment : Fragment(){

    /**
     * Kept across onCreateView calls so the same inflated tree, and the WebView with its loaded
     * page, is reused instead of rebuilt.
     */
    private var rootView: View? = null

    private var exceptionView: CustomException? = null

    /** webview */
    private var webview : WebView? = null

    /** 参数 */
    private var uri : Uri? = null

    /** index */
    private var index = 0

    /** 是否加载过错误 */
    private var isError = false

    /**
     * Main page URL. loadData loads it, and onReceivedError compares request URLs against it to
     * tell a main-page failure from a subresource failure.
     */
    private var mWebUrl = ""

    companion object {

        /**
         * Lives in the companion, so one value is shared by every instance of this fragment. Page
         * JS sets it through webViewMove, and the touch listener reads it on horizontal drags.
         */
        var isInterrupt = false
        const val WEB_URL = "webUrl"

        /**
         * Builds the fragment with the URL in its arguments bundle, so onCreate can read it back
         * after the fragment is recreated.
         */
        fun newInstance(webUrl: String?): CarIctMeasureFragment {
            val fragment = CarIctMeasureFragment()
            val bundle = Bundle()
            bundle.putString(WEB_URL,webUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mWebUrl = it.getString(WEB_URL).toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null root and runs initView only on the first call. Later calls return
        // the cached tree without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_car_ict_measure, null)
            initView()
        }
        // A reused rootView may still be attached to the container from the previous view
        // lifecycle. A view can have only one parent, so it is detached before being returned.
        val parent = rootView!!.parent
        parent?.let {
            (parent as ViewGroup).removeView(rootView)
        }
        return rootView
    }

    private fun initView() {
        exceptionView = rootView?.findViewById(R.id.exceptionView)
        webview = rootView?.findViewById(com.aliyun.demo.R.id.webview)
        // The retry action in the error view simply reruns loadData with the same mWebUrl.
        exceptionView?.setClickReLoadListener { loadData() }
        setWebViewSetting()
        setListener()
        // The client and the JS interfaces are registered before this first load, so its callbacks
        // and bridge calls reach them.
        loadData()
    }

    /**
     * Shows the loading state, then loads only when the network is up and the URL is non-empty.
     * Otherwise it switches straight to the network-exception view without touching the WebView.
     */
    private fun loadData() {
        exceptionView?.loading()
        if (NetworkManager.getInstance().isNetworkAvailable() && !TextUtils.isEmpty(mWebUrl)) {
            log("ICT实测url= $mWebUrl" )
            Log.d("实测tab", "ICT实测url= $mWebUrl" )
            webview?.loadUrl(mWebUrl)
        }else {
            exceptionView?.loaded()
            exceptionView?.exceptionView?.visibility = View.VISIBLE
            exceptionView?.setNetworkException()
        }
    }

    /**
     * Sets up the WebView: pages may open windows from JS, can use database and DOM storage and
     * geolocation, and fit the viewport with text fixed at 100%.
     */
    private fun setWebViewSetting() {
        webview?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // 是否可以不缓存的基础上使用Web数据库存储信息
        webview?.settings?.databaseEnabled = true
        webview?.settings?.useWideViewPort = true
        webview?.settings?.textZoom = 100
        // 是否启用地理定位
        webview?.settings?.setGeolocationEnabled(true)
        // 是否开启DOM存储
        // 注意：如果不设置DOM Storage API，则DOM Storage API调用是无效的
        webview?.settings?.setDomStorageEnabled(true)
        // 自适应网页大小
        webview?.settings?.setLoadWithOverviewMode(true)
    }

    private fun setListener() {
        webview?.setWebViewClient(object : BaseWebViewClient() {
            override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Cleared at each page start so an error from an earlier load does not keep
                // onPageFinished from revealing this one.
                isError = false
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // "...?showLoading=1" hides the overlay for pages that draw their own
                        // loader. Any other value, or no such parameter, shows the loading view,
                        // and so does a parsing exception.
                        if (URLUtils.getParams(url).containsKey("showLoading")) {
                            val showLoading: String? = URLUtils.getParams(url)["showLoading"]
                            if (!TextUtils.isEmpty(showLoading) && "1" == showLoading) {
                                exceptionView?.setVisible(false, false)
                            } else {
                                exceptionView?.loading()
                            }
                        } else {
                            exceptionView?.loading()
                        }
                    }
                } catch (ignored: Exception) {
                    exceptionView?.loading()
                }
            }

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // The page is revealed only when no main-page error was recorded since
                // onPageStarted.
                if (!isError) {
                    exceptionView?.setVisible(false, false)
                    webview?.visibility = View.VISIBLE
                }
            }

            // Returning true keeps the WebView from loading the URL itself. mOverride starts true,
            // so every recognized scheme below is consumed, and only the last else branch can let
            // a URL through, through AppUriJumpUtils' result.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var mOverride = true
                log("shouldOverrideUrlLoading url=$url")
                // Stored in the field so the small-video branch can read its query parameters.
                uri = Uri.parse(url)
                var isParams = false

                // Logout page: the local account is cleared, the WebView steps back off the logout
                // page, and the login screen is started for a result with request code 200.
                if (url.contains("/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(context)
                    webview?.goBack()
                    val bundle = Bundle()
                    IntentUtils.startActivityForResult(context as Activity?, LoginActivity::class.java, bundle, 200)
                    return true
                }

                if (url.startsWith("pcaction://big-photo")) {
                    // 打开大图
                    try {
                        val params = URLDecoder.decode(url, "UTF-8")
                        ActivityConfigUtils.gotoBigImage(context, params)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                } else if (url.startsWith("pcautobrowser://bbs-topic/")) { // 打开帖子
                    var subId: String = url.substring(26)
                    if (TextUtils.isEmpty(subId)) {
                        subId = ""
                    } else {
                        val index = subId.indexOf("?")
                        if (subId.contains("?")) {
                            subId = subId.substring(0, index)
                        }
                    }

                    try {
                        // With no androidId, Integer.valueOf throws NumberFormatException. The
                        // catch then skips only the stats event, and the post still opens.
                        val androidId = Uri.parse(url).getQueryParameter("androidId")
                        Mofang.onExtEvent(context, Integer.valueOf(androidId), "event", null, 0, null, null, null)
                    } catch (ignore: Exception) {

                    }

                    val bundle = Bundle()
                    bundle.putString("id", "$subId")
                    IntentUtils.startActivity(context, PostsActivity::class.java, bundle)
                } else if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        // Records a fixed event id, then opens the channel. Keys missing from the
                        // URL are passed as empty strings.
                        Mofang.onExtEvent(context, 13039, "event", null, 0, null, null, null)
                        val params = URLUtils.getParams(url)
                        if (params != null) {
                            val type = if (params.containsKey("type")) params["type"] else ""
                            val kindId = if (params.containsKey("kindId")) params["kindId"] else ""
                            val ipId = if (params.containsKey("ipId")) params["ipId"] else ""
                            IpChannelUtils.startIpChannelActivity(context, type, kindId, ipId, Env.versionName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        val androidId = Uri.parse(url).getQueryParameter("androidId")
                        Mofang.onExtEvent(context, Integer.valueOf(androidId), "event", null, 0, null, null, null)

                    } catch (e: Exception) {
                    }

                } else if (url.startsWith("pcautobrowser://editor-center/")) {
                    try {
                        val subId = url.substring(30)
                        if (!TextUtils.isEmpty(subId)) {
                            val pharseUrl = Urls.ARTICLE_SUBJECT + "?uid=" + subId + "&fromapp=app&hiddenShareBtn=1"

                            val bundle = Bundle()
                            bundle.putString("url", pharseUrl)
                            IntentUtils.startActivity(context, MyArtMainActivity::class.java, bundle)
                        }
                    } catch (e: Exception) {
                        Unit
                    }
                } else if (url.startsWith("pcaction://small-video-click")) {
                    try {
                        // The page's index is converted to zero-based (index=3 becomes 2), then
                        // the page is asked to hand window.videoList to its small_video_obj. A
                        // missing or non-numeric index throws inside the try, so index keeps its
                        // old value and no JS runs.
                        index = uri!!.getQueryParameter("index")!!.toInt()
                        index--
                        view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);")
                    } catch (e: Exception) {
                        Unit
                    }
                } else if (url.startsWith("pcautobrowser://share/")) {
                    //检测到分享
                    isParams = true
                } else {
                    mOverride = AppUriJumpUtils.dispatchByUrl(context as Activity?, webview, url, 0)
                }

                return mOverride || isParams
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {//HTTP 错误（如404）时返回。
                super.onReceivedHttpError(view, request, errorResponse)

                // Set only for the main frame, so a failed subresource does not keep
                // onPageFinished from revealing the page.
                if (request.isForMainFrame) {
                    this@CarIctMeasureFragment.isError = true
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                //当 加载HTML出错时回调
                //设置错误页....
                var isNetError = false
                //错误回调--网络错误
                if (mWebUrl == request.url.toString()) {//主页错误
                    isError = true
                    webview?.visibility = View.INVISIBLE
                    exceptionView?.setNetworkException()
                    exceptionView?.setVisible(false, true)
                } else {
                    try {
                        // Despite its name, isNetError holds network availability. If the check
                        // throws, it stays false, and the failure is treated as offline.
                        isNetError = NetworkUtils.isNetworkAvailable(context)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (!isNetError) {//没网络了
                        isError = true
                        webview?.visibility = View.INVISIBLE
                        exceptionView?.setNetworkException()
                        exceptionView?.setVisible(false, true)
                    }
                }
            }

            // Script files always go to the default handling. Other requests are offered to
            // WebViewInterceptRequestProxy first, and fall back to the default when it returns
            // null or the webview field is null.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                if (request.url.toString().endsWith(".js")) {
                    return super.shouldInterceptRequest(view, request)
                } else webview?.let {
                    return WebViewInterceptRequestProxy.getWebResourceResponse(request.url.toString(), it)
                        ?: super.shouldInterceptRequest(view, request)
                } ?: return super.shouldInterceptRequest(view, request)
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }
        })
        // Runs on data sent back from the page under the name small_video_obj. It parses the JSON
        // list and opens the detail screen at the index saved by the small-video-click URL. A
        // parse failure or an index out of range lands in the catch, and nothing opens.
        webview?.addJavascriptInterface(DealerWebJsInterface { jsonObject ->
            try {
                val listType = object : TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {}.type
                val dataList = JsonUtil.fromJson<Any>(jsonObject, listType) as ArrayList<LittleMineVideoInfo.VideoListBean>
                val shortVideoBean = dataList[index]
                PocketLinkUtils.appToRecorderOtherVideoDetailActivity(context as Activity?, index, shortVideoBean.realAccountId, shortVideoBean.accountType.toString(), dataList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, "small_video_obj")

        // Each JS name gets its own InJavaScriptViewMove instance. Without an attached context,
        // neither is registered.
        context?.run {
            webview?.addJavascriptInterface(InJavaScriptViewMove(this), "webViewModel")
            webview?.addJavascriptInterface(InJavaScriptViewMove(this), "PCJSKit")
        }

        // Decides per drag whether the parent may steal the gesture: mostly vertical drags always
        // go to the parent, while mostly horizontal drags follow the page's isInterrupt flag.
        webview?.setOnTouchListener(object : View.OnTouchListener {
            private var mDownX = 0f
            private var mDownY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        // X is taken relative to the view and Y in raw screen coordinates. Both
                        // ACTION_MOVE readings use the same kind, so the deltas are consistent.
                        mDownY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.x
                        val moveY = event.rawY
                        // For example, dx=40 and dy=10 give 0.25, a horizontal drag, so
                        // interception depends on isInterrupt. dx=10 and dy=30 give 3, and the
                        // parent may intercept.
                        val ratio = abs(moveY - mDownY) / abs(moveX - mDownX)
                        // When the horizontal movement is zero, the ratio is Infinity (NaN if both
                        // deltas are zero), and the comparison is false, so the else
                        // branch lets the parent intercept.
                        if (ratio < 1f) {
                            webview?.requestDisallowInterceptTouchEvent(isInterrupt) //H5滑动
                        } else {
                            webview?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Never consumes the event, so the WebView still receives every touch for its own
                // scrolling and clicks.
                return false
            }
        })
    }

    /**
     * Bridge object for page JS. webViewMove writes the companion flag, so a call from any page
     * affects the touch handling of every instance of this fragment.
     */
    class InJavaScriptViewMove(context: Context) : AutoWebViewJsInterface(context) {

        @JavascriptInterface
        fun webViewMove(isWebMove: Boolean) {
            isInterrupt = isWebMove
        }

        @JavascriptInterface
        fun updateShareInfo(shareData: String) {
        }
    }
}
