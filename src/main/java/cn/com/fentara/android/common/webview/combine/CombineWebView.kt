/*
 * Sets up a DSBridge web view for an H5 page inside a CombineH5Fragment and keeps its login
 * cookies in step with the account state. init must run first: it stores the fragment, jump util,
 * lifecycle owner and view model, then applies view settings, web settings and clients, and
 * registers the JS bridge objects. CombineWebViewClient reads jumpUtil and viewModel from this
 * view while the page loads. Both loadUrl overrides write cookies before handing the URL to the
 * base class, so the page request carries the current session.
 */
package cn.com.fentara.android.common.webview.combine

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface
import cn.com.fentara.android.common.webview.DSBridgeJsApi
import cn.com.fentara.android.common.webview.util.ActionCallbacksHandler
import cn.com.fentara.android.common.webview.util.FragmentActionHolder

import com.velrelin.android.develop.sns.MFSnsShareContent

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings

import java.util.regex.Pattern

import org.json.JSONObject

import wendu.dsbridge.DWebView

class CombineWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DWebView(context, attrs, defStyleAttr) {

    var viewModel: CombineH5ViewModel? = null

    var lifecycleOwner: LifecycleOwner? = null
    var jumpUtil: CombineH5JumpUtil? = null
    var fragment: CombineH5Fragment? = null

    /**
     * Fields are assigned before initSetting creates the clients, which read jumpUtil and
     * viewModel through this view later. With a null fragment, jumpUtil, lifecycleOwner and the JS
     * bridge objects stay null, and URL loading falls back to default handling.
     */
    fun init(fragment: CombineH5Fragment?, viewModel: CombineH5ViewModel) {
        this.fragment = fragment
        fragment?.activity?.let {
            jumpUtil = CombineH5JumpUtil(it, this)
        }
        lifecycleOwner = fragment?.viewLifecycleOwner
        this.viewModel = viewModel
        initView()
        initSetting()
        setExtraAction()
    }

    private fun initView() {
        // Scrollbars and overscroll effects are turned off on the object returned by view, not on
        // this class.
        view.isHorizontalScrollBarEnabled = false
        view.isVerticalScrollBarEnabled = false
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /*      设置 WebView   开始      */
    private fun initSetting() {
        settings.apply {
            javaScriptEnabled = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            databaseEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            // The suffix is appended to the existing user agent, so pages can detect the app while
            // the original string stays intact.
            setUserAgent("$userAgentString/DalbeLiaApp")
            // 是否使用广角
            loadWithOverviewMode = true
            // 设置适应Html的宽度
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true)
            // 始终允许混合内容
            mixedContentMode = 0
        }

        settings.setSupportZoom(false)
        // 储存数据地址
        if (context.getDir("cache", 0) != null) {
            val cachePath = context.getDir("cache", 0).path
            settings.setAppCachePath(cachePath)
        }
        // Page scripts can reach AutoWebViewJsInterface under the global name PCJSKit.
        addJavascriptInterface(AutoWebViewJsInterface(context), "PCJSKit")
        webViewClient = CombineWebViewClient(this)
        webChromeClient = CombineWebChromeClient(this)
    }

    /*      设置 WebView      结束  */
    var dsBridgeJsApi: DSBridgeJsApi? = null

    /**
     * Stays null until setExtraAction runs with a non-null fragment, so showShare does nothing
     * before that.
     */
    var actionCallbacksHandler: ActionCallbacksHandler<Fragment>? = null

    private fun setExtraAction() {
        //   dsBridge  分享等跳转
        fragment?.let {
            // Built only when a fragment exists, because the handler needs a FragmentActionHolder
            // wrapping it.
            dsBridgeJsApi = DSBridgeJsApi(this)

            actionCallbacksHandler =
                ActionCallbacksHandler(FragmentActionHolder(it), this).apply {
                    shareCallbacks = (object : ActionCallbacksHandler.ShareCallbacks {
                        override fun setShareContent(snsShareContent: MFSnsShareContent?) {

                        }

                        override fun setShareCardData(jsonObject: JSONObject?) {
                        }

                        override fun startShareContent(snsShareContent: MFSnsShareContent?) {
                        }
                    })
                }
            // The handler is attached before the object is registered. The empty namespace lets
            // page scripts call its methods without a prefix.
            dsBridgeJsApi?.setActionCallbacks(actionCallbacksHandler)
            addJavascriptObject(dsBridgeJsApi, "")
        }
    }

    fun showShare() {
        actionCallbacksHandler?.showShareModule()
    }

    // 为WebView提供Cookie
    override fun loadUrl(loadUrl: String) {
        // Cookies are synced before super.loadUrl, so the first request for the page already
        // carries them.
        syncCookie(loadUrl)
        super.loadUrl(loadUrl)
    }

    override fun loadUrl(loadUrl: String, additionalHttpHeaders: Map<String, String>) {
        syncCookie(loadUrl)
        super.loadUrl(loadUrl, additionalHttpHeaders)
    }

    // 同步cookie设置
    fun syncCookie(pageUrl: String?) {
        // A null or empty URL returns without touching any cookies.
        if (pageUrl != null && pageUrl != "") {
            // When logged in, session cookies are cleared and then session id, user name and user
            // id cookies are written for this URL. Any exception during account lookup or cookie
            // writes is caught, so the page still loads.
            if (AccountUtils.isLogin()) {
                run {
                    try {
                        val userAccount = AccountUtils.getLoginAccount()
                        val sessionId = userAccount.sessionId
                        val userName = userAccount.username
                        val userId = userAccount.userId
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        cookieManager.removeSessionCookies(null)
                        cookieManager.setCookie(
                            pageUrl,
                            EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";Domain=.portal.example;Path = /"
                        )
                        // 手机号形式的用户名不写入 cookie
                        val isPhoneNumber = Pattern.compile("^[1][0-9]{10}$").matcher(userName).find()
                        // The name must be exactly 11 digits starting with 1. For example,
                        // "12345678901" is written as an empty cmu value, while "alice" is written
                        // as cmu=alice.
                        val name = if (isPhoneNumber) "" else userName
                        cookieManager.setCookie(
                            pageUrl,
                            "cmu=$name" + ";Domain=.portal.example;Path = /"
                        )
                        cookieManager.setCookie(
                            pageUrl,
                            "logedUserId=$userId" + ";Domain=.portal.example;Path = /"
                        )
                        // flush persists the cookies written above to storage before the page
                        // request.
                        cookieManager.flush()
                    } catch (e: Exception) {

                    }
                }
            } else {
                // When logged out, every cookie is removed, and then the session id key is written
                // with no value appended.
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookies(null)
                cookieManager.setCookie(
                    pageUrl,
                    EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                )
                cookieManager.flush()
            }
        }
    }


}
