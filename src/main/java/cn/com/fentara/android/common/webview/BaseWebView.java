/*
 * Sets up a DSBridge OWebView with the app's WebView settings, writes login cookies for a page and
 * forwards a few view events to listeners. Each of the three constructors calls init, which turns
 * on JavaScript and storage, installs the chrome client and registers the "PCJSKit" interface.
 * syncCookie and syncCookie1 write into the process-wide CookieManager; when an account is logged
 * in, its cookies are written on a pooled thread, so they may land after the call has returned.
 * destroy sets an AtomicBoolean that makes the three load overrides return early, and it is never
 * cleared.
 */
package cn.com.fentara.android.common.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import wendu.dsbridge.OWebView;

/**
 * The app's common WebView: platform WebView with the DSBridge bridge (addJavascriptObject),
 * the "PCJSKit" interface, login cookies synced for the page's url, a chrome client that shows
 * JS alerts as dialogs and hands full-screen video to a CustomViewListener, and a scroll listener.
 * Loads after destroy() are ignored.
 */
public class BaseWebView extends OWebView {
    public static final int Login_REQUEST_CODE = 0xfa;

    public static final int REQUEST_CODE = 200;
    public static final int REPLY_CODE = 202;

    /**
     * Intent extra key from which excuJs reads the name of the page function to call.
     */
    public static final String FUN_KEY = "callback";
    public static final String LOAD_FUN = "load";
    public static final String LOAD_FUN_MODIFY_INFO = "load_modify";

    /**
     * Accepts only a dotted chain of JavaScript identifiers, such as "app.onLogin" or "$cb_1".
     * "1abc" fails because the first character must be a letter, underscore or dollar, and "a.b("
     * fails on the parenthesis. excuJs relies on this so that the name can be pasted into a
     * javascript: url as a bare function reference.
     */
    private static final Pattern CALLBACK_NAME_PATTERN = Pattern.compile("^[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*$");
    /**
     * Matches exactly eleven digits starting with 1, such as "12345678901". writeAccountCookies
     * uses it to blank the cmu cookie for such usernames.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^[1][0-9]{10}$");
    /**
     * Domain for the sid, cmu and logedUserId cookies. The leading dot makes the cookies apply to
     * its subdomains as well.
     */
    private static final String COOKIE_DOMAIN = ".portal.example";
    /**
     * Domain used only for the gthcs cookie.
     */
    private static final String BBS_COOKIE_DOMAIN = "m.forum.example";
    /** The bbs "gthcs" cookie is added for 7 minutes after it was recorded. */
    private static final long GTHCS_WINDOW_MS = 1000L * 60 * 7;

    /**
     * Set once by destroy and never reset. The load overrides check it, so the view ignores every
     * load after destroy.
     */
    private final AtomicBoolean isDestroy = new AtomicBoolean(false);
    /**
     * Null or empty means the session id is written only for the main domain.
     */
    private String syncDomain;
    /**
     * Read by the chrome client. While it is null, full-screen requests only reach the default
     * handling.
     */
    private CustomViewListener mCustomViewListener;
    private OnWebViewScrollListener onWebViewScrollListener;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * A parent domain the session cookie is written for as well (besides the portal domain).
     */
    public void setSyncDomain(String syncDomain) {
        // Read later by writeAccountCookies on the pool thread, so the value only affects writes
        // that run after this call.
        this.syncDomain = syncDomain;
    }

    /**
     * 同步cookie到webView (session cookies are cleared first)
     */
    public void syncCookie(Context context, String url) {
        // Same as the three-argument form with clearSessionCookies true.
        syncCookie(context, url, true);
    }

    /**
     * 同步cookie到webView
     *
     * @param clearSessionCookies 清除 WebView 中的会话临时Cookie
     */
    public void syncCookie(Context context, final String url, boolean clearSessionCookies) {
        // A null or empty url returns before CookieManager is touched, so nothing is cleared or
        // written.
        if (url == null || "".equals(url)) {
            return;
        }
        // A null context falls back to the view's own context for the account and time lookups.
        final Context ctx = context != null ? context : getContext();
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (clearSessionCookies) {
            // CookieManager is a single instance for the process, so this clears cookies without
            // an expiry for every WebView, not only this one.
            cookieManager.removeSessionCookies(null);
        }
        // The gthcs cookie is written only inside the window checked by addGTHCS, and only on this
        // overload, never in syncCookie1.
        if (addGTHCS(ctx)) {
            cookieManager.setCookie(url, "gthcs=gothoughtHCS;Domain=" + BBS_COOKIE_DOMAIN + ";Path = /");
        }
        if (AccountUtils.isLogin(ctx)) {
            // Account lookup and cookie writes run on a pool thread. Callers that load the url
            // right away may therefore start the load before the login cookies exist.
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    writeAccountCookies(ctx, cookieManager, url, COOKIE_DOMAIN);
                }
            });
        } else {
            // When logged out, the session-id prefix is written on its own, without an id or a
            // Domain attribute, and is flushed at once.
            cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
            cookieManager.flush();
        }
    }

    /**
     * Like syncCookie, but keeps the session cookies the page already has and writes the login
     * cookies for the url's own host as well (pages outside the portal domain, e.g. activities).
     */
    public void syncCookie1(Context context, final String url) {
        // Unlike syncCookie, this leaves the existing session cookies in place and never writes
        // gthcs.
        if (url == null || "".equals(url)) {
            return;
        }
        final Context ctx = context != null ? context : getContext();
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (AccountUtils.isLogin(ctx)) {
            // The host is parsed on the calling thread. A url without a host, such as a relative
            // string, gives null and skips the second write.
            final String host = Uri.parse(url).getHost();
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    writeAccountCookies(ctx, cookieManager, url, COOKIE_DOMAIN);
                    if (!TextUtils.isEmpty(host)) {
                        writeAccountCookies(ctx, cookieManager, url, host);
                    }
                }
            });
        } else {
            cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
            cookieManager.flush();
        }
    }

    /**
     * Runs on a pool thread. With no logged-in account it writes nothing. Any exception is logged
     * at debug level and swallowed, so cookies already set before the failure stay set.
     */
    private void writeAccountCookies(Context context, CookieManager cookieManager, String url, String domain) {
        try {
            Account account = AccountUtils.getLoginAccount(context);
            if (account == null) {
                return;
            }
            String sid = account.getSessionId();
            String cmu = account.getUsername();
            String logedUserId = account.getUserId();
            // 用户名为手机号时不写入cookie
            if (cmu == null || PHONE_PATTERN.matcher(cmu).find()) {
                cmu = "";
            }
            // For a session id "abc", this writes the prefix plus "abc;Domain=" plus the domain,
            // with path "/".
            cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sid + ";Domain=" + domain + ";Path = /");
            //同步到其他父级域名
            if (!TextUtils.isEmpty(syncDomain)) {
                // Only the session id is copied to syncDomain. cmu and logedUserId stay on the
                // main domain.
                cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sid + ";Domain=" + syncDomain + ";Path = /");
            }
            cookieManager.setCookie(url, "cmu=" + cmu + ";Domain=" + domain + ";Path = /");
            // String concatenation turns a null user id into the text "null".
            cookieManager.setCookie(url, "logedUserId=" + logedUserId + ";Domain=" + domain + ";Path = /");
            // Writes the cookies to storage once all of them have been set.
            cookieManager.flush();
        } catch (Exception e) {
            Log.d("Cookie问题", "syncCookie:---> e:" + e);
        }
    }

    /**
     * 同步GTHCS到webview
     */
    public void syncGTHCS(Context context, String url) {
        // Unlike syncCookie, this neither checks the url nor turns cookie acceptance on.
        CookieManager cookieManager = CookieManager.getInstance();
        if (addGTHCS(context != null ? context : getContext())) {
            cookieManager.setCookie(url, "gthcs=gothoughtHCS;Domain=" + BBS_COOKIE_DOMAIN + ";Path = /");
        } else {
            // Outside the window, this writes an empty gthcs value with no Domain attribute, so it
            // applies to the url's host.
            cookieManager.setCookie(url, "gthcs=");
        }
    }

    /**
     * 计算是否需要拼GTHCS（距记录时间不足7分钟）
     */
    public boolean addGTHCS(Context context) {
        // For example, a time recorded 6 minutes ago gives 360000 < 420000, which is true. After 8
        // minutes it gives 480000, which is false. A recorded time in the future makes the
        // difference negative, which also gives true.
        long recorded = SettingSaveUtil.getCookGTHCSTime(context);
        return System.currentTimeMillis() - recorded < GTHCS_WINDOW_MS;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Context context) {
        WebSettings settings = getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        //设置js可弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //根据cache-control决定是否从网络上取数据。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //https->http
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Installs the alert and full-screen handling defined below.
        setWebChromeClient();
        //添加js接口
        try {
            // Pages reach AutoWebViewJsInterface as window.PCJSKit. If registration throws, the
            // failure is only logged and the view works without the interface.
            addJavascriptInterface(new AutoWebViewJsInterface(context), "PCJSKit");
        } catch (Exception e) {
            Log.e("webView 初始化异常", e.toString());
        }
        // WebView.resumeTimers acts on the whole process, so this restarts JavaScript timers
        // paused by any WebView.
        resumeTimers();
    }

    /**
     * Runs the page's callback (named in the result intent under FUN_KEY) with the session id
     * after a login started from the page.
     */
    public void excuJs(Intent data) {
        // Does nothing for a null intent, a missing name or a name the pattern rejects.
        if (data == null) {
            return;
        }
        String fun = data.getStringExtra(FUN_KEY);
        if (fun == null || !CALLBACK_NAME_PATTERN.matcher(fun).matches()) {
            return;
        }
        Context context = getContext();
        if (AccountUtils.isLogin(context)) {
            // For the function "app.onLogin" and the session id "abc", this builds
            // "javascript:app.onLogin('abc')". When no account is logged in, nothing runs.
            String javaScript = "javascript:" + fun + "('" + AccountUtils.getLoginAccount(context).getSessionId() + "')";
            JSHookAop.loadUrl(this, javaScript);
            loadUrl(javaScript);
        }
    }

    @Override
    public void destroy() {
        //添加了destroy 的标志，表示BaseWebView已经销毁
        isDestroy.set(true);
        super.destroy();
    }

    /**
     * The three load overrides drop the request silently once destroy has run, and excuJs goes
     * through this one as well.
     */
    @Override
    public void loadUrl(String url) {
        if (isDestroy.get()) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (isDestroy.get()) {
            return;
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (isDestroy.get()) {
            return;
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * The overload without arguments builds the client and passes it to the WebView's own
     * setWebChromeClient.
     */
    private void setWebChromeClient() {
        setWebChromeClient(new WebChromeClient() {
            //用于全屏播放视频
            private CustomViewCallback callback;

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog uses the WebView's context, so that context has to be able to show a
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(" ")
                        .setIcon(R.drawable.warning_notification)
                        .setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.create().show();
                // Confirming at once lets the page's alert() return without waiting for the
                // button. Returning true stops the default alert from showing as well.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                // The callback is stored only while a listener is set. Without a listener,
                // onHideCustomView has no callback to answer.
                super.onShowCustomView(view, customViewCallback);
                if (mCustomViewListener != null) {
                    callback = customViewCallback;
                    mCustomViewListener.onShowCustomView(view);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomViewListener != null) {
                    if (callback != null) {
                        // Cleared after notifying, so a second hide does not call
                        // onCustomViewHidden twice.
                        callback.onCustomViewHidden();
                        callback = null;
                    }
                    mCustomViewListener.onHideCustomView();
                }
            }
        });
    }

    public void setCustomViewListener(CustomViewListener customViewListener) {
        this.mCustomViewListener = customViewListener;
    }

    /**
     * Implemented by the host screen, which places the given video view in full screen and takes
     * it away again.
     */
    public interface CustomViewListener {

        void onShowCustomView(View view);

        void onHideCustomView();
    }

    public interface OnWebViewScrollListener {
        /**
         * Receives the new vertical scroll offset t from onScrollChanged.
         */
        void onScrollChanged(int scrollY);
    }

    public void setOnWebViewScrollListener(OnWebViewScrollListener onWebViewScrollListener) {
        this.onWebViewScrollListener = onWebViewScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onWebViewScrollListener != null) {
            // Only the vertical offset is forwarded. Horizontal scrolling is not reported.
            onWebViewScrollListener.onScrollChanged(t);
        }
    }
}
