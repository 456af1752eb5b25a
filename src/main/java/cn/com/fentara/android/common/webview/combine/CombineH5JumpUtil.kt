package cn.com.fentara.android.common.webview.combine

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.navigate
import cn.com.fentara.android.browser.module.brand.BrandListFragment
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.module.library.model.CarModelActivity
import cn.com.fentara.android.browser.module.library.rank.CarModelChooseActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.web.WebProtocol
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.ImageUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.URLDecodeUtil
import cn.com.fentara.android.browser.utils.URLUtils
import cn.com.fentara.android.browser.utils.WeChatOpenHelper
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.CloseCurrentEvent
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity
import cn.com.fentara.android.common.config.BusProvider
import cn.com.fentara.android.community.event.EventData
import cn.com.fendevio.liveroom.bean.TCLiveBean
import cn.com.fendevio.tcloud.utils.UIHelper
import com.aliyun.demo.R
import com.aliyun.svideo.base.utils.FastClickUtil
import com.velrelin.android.basic.Mofang
import com.pc.utils.NetworkUtil
import com.pc.utils.json.JsonUtil
import com.tencent.smtt.sdk.WebView
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps the host activity and the `CombineWebView`. The activity starts every screen and is
 * finished by several branches; the web view is reloaded, goes back, runs JavaScript, or has its
 * title read.
 */
class CombineH5JumpUtil(val activity: FragmentActivity, val webView: CombineWebView) {
    /**
     * Holds the zero-based position from a small-video-click link, so the query value index=3 is
     * stored as 2.
     */
    private var index = 0

    /**
     * Holds the image address of the last save-photo link, after the `clickSave-photo?imgUrl=`
     * prefix is removed.
     */
    private var saveUrl: String? = null

    private var url = ""
    /**
     * Replaced at the start of every `shouldOverrideUrlLoading` call, so the small-video-click
     * branch reads the query of the URL currently being handled.
     */
    private var uri: Uri = Uri.parse("")
    /**
     * Selects which of the two event ids the inquiry-submit branch reports: 6717 when 0, otherwise
     * 6715.
     */
    private var type = 0
    private var mRoomId: String? = null

    /**
     * Set to "load" when the login page is intercepted for a logged-out user.
     */
    private var functionName = ""

    /**
     * `registerForActivityResult` must run before the activity reaches STARTED, so this helper has
     * to be constructed early in the activity's life. A failed login only resets the callback.
     */
    private val loginLauncher =
        activity.registerForActivityResult(LoginActivity.LoginResultContract()) { success ->
            if (success) {
                if (!TextUtils.isEmpty(loginAppCallback)) {
                    // "pc-self-reload" is the value stored when the page gave no callback. It
                    // clears the cache, reloads the page and syncs cookies instead of calling
                    // JavaScript.
                    if (TextUtils.equals("pc-self-reload", loginAppCallback)) {
                        webView.clearCache(true)
                        webView.reload()
                        webView.syncCookie(url)
                    } else if (loginAppCallback?.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*")) == true) {
                        // Calls the page function with the session id as a single-quoted string
                        // argument.
                        webView.loadUrl(
                            "javascript:" + loginAppCallback + "('" + AccountUtils.getSessionId() + "')"
                        )
                    }
                }
            }
            // Cleared on both success and failure, so a later login result cannot fire a stale
            // callback.
            loginAppCallback = ""
        }

    /**
     * Branches are tried in order and most use `contains`, so the first match wins even when the
     * scheme text sits in the middle of the URL. Every custom branch returns true except the
     * login-page branch when the user is already logged in, which falls through to the http(s)
     * dispatch at the end.
     */
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        this.uri = uri
        if (url.contains("pcautobrowser://brand-serials/")) {
            log("jump-->跳转品牌找车页", url)
            if (this.uri.path != null) {
                var bid = this.uri.path
                bid = if (bid?.replace("/", "") == null) "" else bid.replace("/", "")
                var name = this.uri.getQueryParameter("brandName")
                name = name ?: ""
                navigate(BrandListFragment::class.java,
                    bundleOf("bid" to bid, "name" to name)
                )
            }
            return true
        } else if (url.contains("pcautobrowser://serialOutline/")) {
            val bundle = Bundle()
            // The id is everything after the prefix, including any query string.
            bundle.putString("id", url.replace("pcautobrowser://serialOutline/", ""))
            bundle.putString("pageFrom", "找车_热门推荐")
            IntentUtils.startActivity(activity, CarSerialActivity::class.java, bundle)
            return true
        } else if (url.contains("pcautobrowser://model/")) {
            Log.i("jump-->", "跳转车型页$url")
            val uri = Uri.parse(url)
            if (uri.path != null) {
                var str = uri.path
                str = str?.replace("/", "")
                val serialId = uri.getQueryParameter("serialId")
                // An empty model id opens nothing, but the URL is still consumed.
                if (!TextUtils.isEmpty(str)) {
                    val bundle = Bundle()
                    bundle.putString("id", str)
                    bundle.putString("carSerialId", serialId)
                    IntentUtils.startActivity(activity, CarModelActivity::class.java, bundle)
                }
            }
            return true
        } else if (url.contains("pcautobrowser://brand-list/")) {
            //品牌车系选择页
            val bd = Bundle()
            bd.putBoolean("onlyBrand", true)
            bd.putBoolean("show_all_brand", true)
            // Uses request code 153, so the chosen brand comes back through the activity's result
            // callback, not through this class.
            IntentUtils.startActivityForResult(
                activity,
                CarModelChooseActivity::class.java,
                bd,
                153
            )
            return true
        } else if (url.startsWith("pcautobrowser://select-model-from-brand/")) {
            val bl = Bundle()
            bl.putInt("from", 17)
            // Passes this helper's default `Any.toString()` text as the result key.
            bl.putString("reult_class_key", toString())
            IntentUtils.startActivity(
                view.context,
                CarVsSelectBrandActivity::class.java,
                bl
            )
            return true
        } else if (url.startsWith("pcautobrowser://select-model-from-list/")) {
            val params: MutableMap<String, String>? =
                URLUtils.getParams(URLUtils.decodeURL(url) ?: url)
            if (params != null) {
                val serialId = if (params.containsKey("serialId")) {
                    params["serialId"]
                } else {
                    ""
                }
                val serialName = if (params.containsKey("serialName")) {
                    params["serialName"]
                } else {
                    ""
                }
                // Defaults to 1 when the parameter is missing or not a number. As a result,
                // `showSelectAll` at 176 is false only for a parsed value other than 1, such as
                // "0".
                val showSelectAll = if (params.containsKey("showSelectAll")) {
                    try {
                        params["showSelectAll"]!!.toInt()
                    } catch (o: Exception) {
                        1
                    }

                } else {
                    1
                }
                val modelId = if (params.containsKey("modelId")) {
                    params["modelId"]
                } else {
                    ""
                }
                val bundle = Bundle()
                bundle.putString("carSerialTitle", serialName)
                bundle.putString("carSerialId", serialId)
                bundle.putInt("from", 17)
                bundle.putString("modelId", modelId)
                bundle.putBoolean("showSelectAll", showSelectAll == 1)
                val intent = Intent(view.context, CarVsAddItemHaveUnSaleActivity::class.java)
                intent.putExtras(bundle)
                // The same bundle is passed both as extras and as the start options.
                view.context.startActivity(intent, bundle)
            }
            return true
        } else if (url.contains("pcaction://big-photo")) {
            gotoBigImage(url)
            return true
        } else if (url.startsWith("pcautobrowser://model-parameters-pk/")) {
            val bundle = Bundle()
            // Unlike select-model-from-list, the parameters here are read from the undecoded URL.
            val params: MutableMap<String, String>? = URLUtils.getParams(url)
            if (params != null) {
                val arrayList = arrayListOf<CarVsSelect>()
                val serialId1 = if (params.containsKey("serialId1")) {
                    params["serialId1"]
                } else {
                    ""
                }
                val modelId1 = if (params.containsKey("modelId1")) {
                    params["modelId1"]
                } else {
                    ""
                }
                val select1 = CarVsSelect(serialId1, modelId1)
                val serialId2 = if (params.containsKey("serialId2")) {
                    params["serialId2"]
                } else {
                    ""
                }
                val modelId2 = if (params.containsKey("modelId2")) {
                    params["modelId2"]
                } else {
                    ""
                }
                val pos = params["position"]
                val select2 = CarVsSelect(serialId2, modelId2)
                arrayList.add(select1)
                arrayList.add(select2)
                bundle.putSerializable("SELECT_LIST_DATA", arrayList)
                // The position falls back to 0 when the parameter is missing or not an integer.
                bundle.putInt("POSITION", try {
                    pos!!.toInt()
                } catch (o: Exception) {
                    0
                })
                // The target screen is started by its class name string, not by a class reference.
                IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.vs.CarVsTableActivity", bundle)
                return true
            }
            return true
        } else if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")
        ) {
            // 先监测是否是登录页面
            if (handleWebViewLogin()) {
                return true
            }
        } else if (url.contains("/passport3/passport/logout_b.jsp")) {
            // Clears the account, steps the web view back off the logout page, then opens login
            // with request code 200.
            AccountUtils.loginOut(activity.applicationContext)
            webView.goBack()
            val bundle = Bundle()
            IntentUtils.startActivityForResult(
                activity, LoginActivity::class.java, bundle,
                200
            )
            return true
        } else if (url.contains("pcautobrowser://city-list/")) {
            // City-list links are swallowed with no action.
            return true
        } else if (url.startsWith("pcautobrowser://store-click/")) {
            CreditActivity.gotoGoldCoinMallWithLoginCheck(url)
            return true
        } else if (url.startsWith("pcautobrowser://ad-close/")) {
            if (!activity.isFinishing) {
                activity.finish()
            }
            return true
        } else if (url.contains("pcaction://user-login")) {
            Log.i("dev", "是否调用了两次")
            val parsedUri = Uri.parse(url)
            // The page's callback name is stored for the `loginLauncher` result. If it is missing,
            // the self-reload marker is stored instead.
            loginAppCallback = parsedUri.getQueryParameter("callback")
            if (TextUtils.isEmpty(loginAppCallback)) {
                loginAppCallback = "pc-self-reload"
            }
            loginLauncher.launch(null)
            return true
        } else if (url.contains("mclient.alipay.com/cashier/mobilepay")) {
            // Schedules opening the cashier URL in an outside app after 4000 ms. If an `alipays`
            // link arrives first, that branch cancels this job.
            mHandlerAliPay.postDelayed({
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.show("请先安装支付宝", 0)
                }
            }, 4000L)

            val extraHeaders = HashMap<String, String>()
            // A referer from `PullScreenWebViewActivity.mReffer` is sent once and then cleared, so
            // later cashier loads go out without it.
            if (!TextUtils.isEmpty(PullScreenWebViewActivity.mReffer)) {
                val mReffer = PullScreenWebViewActivity.mReffer
                extraHeaders["referer"] = mReffer
                view.loadUrl(url, extraHeaders)
                PullScreenWebViewActivity.mReffer = ""
            } else {
                view.loadUrl(url, extraHeaders)
            }
            return true
        } else if (url.startsWith("alipays://platformapi/startapp")
            || url.startsWith("alipays://platformapi/startApp")
            || url.contains("openapi.alipay.com/gateway.do")
            || url.contains("wappaygw.alipay.com/service/rest.htm?sign=")
        ) {
            try {
                // `removeCallbacksAndMessages(null)` drops every pending post on this handler,
                // which includes the delayed cashier fallback.
                mHandlerAliPay.removeCallbacksAndMessages(null)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show("请先安装支付宝", 0)
            }

            return true
        } else if (url.startsWith("weixin://")) {
            WeChatOpenHelper.handleWeChatUrl(activity, url) {
                // In the callback given to `WeChatOpenHelper`, ticket links and the
                // customer-service URL finish this activity after one second, provided it is still
                // alive.
                if (url.contains("weixin://dl/business/?ticket") || (!TextUtils.isEmpty(url) && url.startsWith("https://work.weixin.qq.com/kfid/YOUR_KF_ID"))) {
                    ContextHelper.gMainHandler.postDelayed({
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.finish()
                        }
                    }, 1000)
                }
            }
            return true
        } else if (url.contains("pcaction://weixin-bind/")) {
            Log.d("微信绑定", "shouldOverrideUrlLoading:---> 微信绑定:")
            WebProtocol.weChatBind(webView)
            return true
        } else if (url.contains("pcaction://showNavigationBtns")) {
            return true
        } else if (url.startsWith("pcaction://clickSave-photo")) {
            // Only the exact `clickSave-photo?imgUrl=` prefix is stripped. Any other query shape
            // leaves the prefix in `saveUrl`.
            saveUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "")
            ImageUtils.insertImage(
                activity, saveUrl,
                "images"
            )
            return true
        } else if (url.startsWith("pcautobrowser://pclive_audienceRoom/")) {
            try {
                // Repeated taps within the fast-click window are swallowed.
                if (FastClickUtil.isFastClick()) {
                    return true
                }
                var isReport = false
                var urlData = ""
                // The `pageaction_close` marker is removed from the data and turns on the report
                // flag passed to `UIHelper.startAudienceById`.
                if (url.contains("browser=pageaction_close")) {
                    urlData = url.replace("&browser=pageaction_close", "")
                        .replace("pcautobrowser://pclive_audienceRoom/?data=", "")
                    isReport = true
                } else {
                    urlData = url.replace("pcautobrowser://pclive_audienceRoom/?data=", "")
                }
                // The URL-encoded JSON after `?data=` is decoded and parsed into `TCLiveBean`. A
                // null result shows a toast and consumes the URL.
                val dataJson = URLDecodeUtil.decodeURL(urlData)
                val tcLiveBean = JsonUtil.fromJson<TCLiveBean>(dataJson, TCLiveBean::class.java)
                if (tcLiveBean == null) {
                    ToastUtils.showShortToast(activity, "暂时无法进入直击间")
                    return true
                }
                mRoomId = tcLiveBean.roomID.toString()
                UIHelper.startAudienceById(activity, mRoomId, isReport)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure here returns false, unlike the other custom branches, so the URL is
                // not treated as consumed.
                return false
            }
        } else if (url.contains("pcaction://buyCarInfo_submit")) {
            ToastUtils.showShortToast(activity, "询价成功")
            Mofang.onExtEvent(
                activity,
                if (type == 0) 6717 else 6715,
                "event",
                null,
                0,
                null,
                null,
                null
            )
            // `CloseCurrentEvent` is posted on the app bus before this activity finishes itself.
            CloseCurrentEvent().also {
                BusProvider.getEventBusInstance().post(it)
            }
            activity.finish()
            return true
        }else if (url.startsWith("pcaction://small-video-click")){
            try {
                val indexStr = uri.getQueryParameter("index")
                // The 1-based query value becomes zero-based. A missing or non-numeric index
                // throws, is swallowed, and skips the JavaScript call.
                index = indexStr!!.toInt() - 1
                view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);")
            } catch (e: Exception) {
            }
            return true
        }else if (url.startsWith("pcautobrowser://serial/")) {
            val params: MutableMap<String, String>? =
                URLUtils.getParams(URLUtils.decodeURL(url) ?: url)
            // This local variable shadows the field. The tab stays -1 when index is missing or not
            // a number.
            var index = -1
            if (params!!.containsKey("index")) {
                try {
                    index = params["index"]!!.toInt()
                } catch (e: Exception) {
                }
            }
            var sourcePage = ""
            if (params.containsKey("sourcePage")) {
                sourcePage = params["sourcePage"] ?: ""
            }
            var serialId = url
            if (serialId.contains("?")) {
                serialId = serialId.substring(0, serialId.indexOf("?"))
            }
            serialId = serialId.replace("pcautobrowser://serial/", "")
            if (!TextUtils.isEmpty(serialId)) {
                val bundle = Bundle()
                bundle.putString("id", serialId)
                bundle.putInt("carSerialSelectedTab", index)
                // `pageFrom` prefers `sourcePage`. Otherwise it uses the page title prefixed with
                // "活动专题_", and it is omitted when both are empty.
                if (!TextUtils.isEmpty(sourcePage)) {
                    bundle.putString("pageFrom", sourcePage)
                } else {
                    val title = webView.title
                    if (!TextUtils.isEmpty(title)) {
                        bundle.putString("pageFrom", "活动专题_" + webView.title)
                    }
                }
                IntentUtils.startActivity(activity, CarSerialActivity::class.java, bundle)
            }
            return true
        } else if (url.startsWith("pcautobrowser://clubFollow")) {
            val parse = Uri.parse(url)
            val clubId = parse.getQueryParameter("id")
            val follow = parse.getQueryParameter("follow")
            try {
                // Both values must be numeric. Otherwise the exception is printed and no follow
                // event is posted.
                val id: Long = clubId!!.toLong()
                val followInt: Int = follow!!.toInt()
                EventBus.getDefault()
                    .post(EventData.FollowOrNotClub("PullScreenWebViewTAG", id, followInt))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            isRedirected(view)
            // For http(s) URLs, the boolean from `dispatchByUrl` decides whether the web view
            // loads the page itself.
            return AppUriJumpUtils.dispatchByUrl(activity, webView, url, 0)
        } else {
            if (url.contains("pcautobrowser://readarticle")) {
                forwardActivity(activity)
                return true
            }
            // `closePrePage=1` finishes the activity but still dispatches the URL.
            if (url.contains("closePrePage=1")) {
                activity.finish()
            }
            return (AppUriJumpUtils.dispatchByUrl(activity, webView, url, 0))
        }
    }

    private var loginAppCallback: String? = null
    /**
     * The no-argument `Handler()` binds to the looper of the thread that builds this object, so
     * delayed Alipay jobs run on that thread.
     */
    private var mHandlerAliPay: Handler = Handler()

    /**
     * Does nothing for a null context. `overridePendingTransition` is called right after `finish`
     * so the exit animation applies to this close.
     */
    private fun forwardActivity(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, DalbeliaMainTabActivity::class.java))
            activity.finish()
            activity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate)
        }
    }


    private fun gotoBigImage(url: String) {
        // The text after `?data=` must be JSON. For example, {"currentIndex":1,"photos":["a","b"]}
        // gives pos 1 and images [a, b], and the raw JSON is also passed as "allpic".
        val s = url.replace("pcaction://big-photo?data=", "")
        val strarray = ArrayList<String>()
        try {
            val jsonObject = JSONObject(s)
            // `optInt` yields 0 when `currentIndex` is absent.
            val currentIndex = jsonObject.optInt("currentIndex")
            val array: JSONArray? = jsonObject.optJSONArray("photos")
            if (array != null) {
                for (i in 0 until array.length()) {
                    strarray.add(array.optString(i))
                }
            }
            val bundle = Bundle()
            bundle.putInt("pos", currentIndex)
            bundle.putStringArrayList("images", strarray)
            bundle.putString("allpic", s)
            bundle.putString("mofang", "资讯-文章大图")
            // The viewer opens only when the network is up. Otherwise a toast is shown. Malformed
            // JSON is printed and opens nothing.
            if (NetworkUtil.getInstance().isNetworkAvailable) {
                IntentUtils.startActivity(
                    activity,
                    ImageShowActivity::class.java,
                    bundle
                )
                Mofang.onEvent(activity, "article_link_400", "图片")
            } else {
                ToastUtils.show("网络不给力", 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 未登录时跳转登录页
     * @return true 拦截
     */
    private fun handleWebViewLogin(): Boolean {
        // Logged-in users get false, so the caller lets the login page continue. Logged-out users
        // are sent to login with request code 200, the same code the logout branch uses.
        if (!AccountUtils.isLogin()) {
            val bundle = Bundle()
            bundle.putString("callback", "load")
            functionName = "load"

            IntentUtils.startActivityForResult(
                activity, LoginActivity::class.java, bundle,
                200
            )
            return true
        }
        return false
    }

    /**
     * True when the web view reports no hit-test result or an unknown type, meaning the navigation
     * was not traced to a recognised tapped element.
     */
    private fun isRedirected(webView: WebView): Boolean {
        return webView.hitTestResult == null ||
                webView.hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE
    }
}
