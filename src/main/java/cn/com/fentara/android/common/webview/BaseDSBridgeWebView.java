/*
 * A dsbridge DWebView on the X5 engine (com.tencent.smtt) that applies its settings, a chrome
 * client and a PCJSKit script interface while it is built. It also writes login cookies for a page
 * URL and ignores loads once destroyed. Every constructor runs init, so settings are in place
 * before any load. syncCookie checks login state through AccountUtils. Logged in, it writes
 * session, cmu and logedUserId cookies on a pool thread, plus a second session cookie for
 * syncDomain if one is set. Logged out, it clears all cookies on the caller's thread. destroy sets
 * isDestroy, after which the three load methods do nothing.
 */
package cn.com.fentara.android.common.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import wendu.dsbridge.DWebView;

/**
 * description：基于dsbridge
 * 调用h5事件
 */
public class BaseDSBridgeWebView extends DWebView {
    /**
     * Set only by destroy and read by each load override; being atomic, a value set on one thread
     * is seen by loads on another.
     */
    private final AtomicBoolean isDestroy = new AtomicBoolean(false);
    /**
     * Extra cookie domain for the session cookie; null or empty means only .portal.example is
     * written. The pooled task reads it when it runs, not when syncCookie is called.
     */
    private String syncDomain;

    public BaseDSBridgeWebView(Context context) {
        super(context);
        // Each constructor ends in init, so every instance gets the same settings, chrome client
        // and PCJSKit object however it is created.
        init(context);
    }

    public BaseDSBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDSBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public String getSyncDomain() {
        return syncDomain;
    }

    /**
     * Returns this so it can be chained, e.g. view.setSyncDomain(d).syncCookie(ctx, url).
     */
    public BaseDSBridgeWebView setSyncDomain(String syncDomain) {
        this.syncDomain = syncDomain;
        return this;
    }

    /**
     * context is not used. A null or empty url returns with no cookie change. When logged in, the
     * writes happen later on a pool thread, so callers cannot assume the cookies exist when this
     * returns.
     */
    public void syncCookie(Context context, final String url) {
        if (url == null || "".equals(url)) return;
        // Login state is sampled on the caller's thread; the account itself is only read once the
        // task runs.
        final boolean isLogin = AccountUtils.isLogin();
        if (isLogin) {
            //使用线程池
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                try {
                    // Any exception from here to flush, such as a null account or a null username
                    // reaching the matcher, lands in the catch below and is only logged. Cookies
                    // set before the failure stay set.
                    Account pcAccount = AccountUtils.getLoginAccount();
                    String mSessionId = pcAccount.getSessionId();
                    String mCmu = pcAccount.getUsername();
                    String mLogedUserId = pcAccount.getUserId();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    // Old session cookies go before the new ones are written; the null callback
                    // means the removal result is not waited for.
                    cookieManager.removeSessionCookies(null);
                    // The session id is appended straight after the EnvUtil prefix with no
                    // separator.
                    cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSessionId + ";Domain=.portal.example;Path = /");
                    //同步到其他父级域名
                    if (!TextUtils.isEmpty(syncDomain)) {
                        cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSessionId + ";Domain=" + syncDomain + ";Path = /");
                    }
                    String cmu = "";
                    // A username of exactly 11 digits starting with 1 becomes an empty cmu. For
                    // example, "12345678901" gives "cmu=", while "alice" gives "cmu=alice". The
                    // empty value assigned above is always replaced.
                    cmu = Pattern.compile("^[1][0-9]{10}$").matcher(mCmu).find() ? "" : mCmu;
                    cookieManager.setCookie(url, "cmu=" + cmu + ";Domain=.portal.example;Path = /");
                    cookieManager.setCookie(url, "logedUserId=" + mLogedUserId + ";Domain=.portal.example;Path = /");
                    // flush writes the cookie store to storage so the values are kept past the
                    // current session.
                    cookieManager.flush();
                } catch (Exception e) {
                    Log.d("Cookie问题", "syncCookie3:---> e:" + e);
                }
            });
        } else {
            // Logged out: every cookie for every site is removed. Then only the EnvUtil prefix,
            // with no session id after it, is set for url. All of this runs on the caller's
            // thread.
            CookieManager cookie = CookieManager.getInstance();
            cookie.setAcceptCookie(true);
            cookie.removeSessionCookies(null);
            cookie.removeAllCookies(null);
            cookie.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
            cookie.flush();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(final Context context) {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        // Appends a fixed app suffix to the engine's current user agent; calling init again would
        // append it a second time.
        webSetting.setUserAgent(webSetting.getUserAgentString() + "/DalbeLiaApp");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(-1 /* WebSettings.LOAD_DEFAULT */);
        webSetting.setAppCacheEnabled(true);
        webSetting.setMixedContentMode(0);
        // Installs the alert-handling chrome client below; page scripts then reach an
        // AutoWebViewJsInterface as window.PCJSKit.
        setWebChromeClient();
        addJavascriptInterface(new AutoWebViewJsInterface(context), "PCJSKit");
    }

    /**
     * Takes the JS function name from the FUN_KEY extra and calls it with the session id as one
     * quoted string. For example, fun "load" and id "abc" give javascript:load('abc'). Nothing
     * runs when logged out, and a missing extra turns into the name "null".
     */
    public void excuJs(Intent data) {
        String fun = data.getStringExtra(FUN_KEY);
        if (AccountUtils.isLogin()) {//若登陆
            String url = "javascript:" + fun + "('" + AccountUtils.getSessionId() + "')";
            // sensors打点用
            JSHookAop.loadUrl(this, url);
            // Goes through the override below, so the script is dropped once destroy has been
            // called.
            loadUrl(url);
        }
    }

    /**
     * Intent extra key that excuJs reads for the JS function name.
     */
    public static final String FUN_KEY = "callback";

    public static final String LOAD_FUN = "load";

    @Override
    public void destroy() {
        // The flag is set before super.destroy, so a load arriving during or after teardown is
        // ignored.
        isDestroy.getAndSet(true);
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // Returns without loading after destroy; loadData and loadDataWithBaseURL carry the same
        // guard.
        if (isDestroy.get()) return;
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (isDestroy.get()) return;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (isDestroy.get()) return;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * webChromeClient
     */
    private void setWebChromeClient() {
        // Only onJsAlert changes behaviour; every other override just calls WebChromeClient.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // Shows the page message s1 in a native dialog with a blank title and a single OK
                // button that the back key cannot dismiss. The JS result is confirmed right away,
                // so the script goes on without waiting for the tap. Returning true marks the
                // alert as handled.
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle(" ")
                        .setIcon(R.drawable.warning_notification)
                        .setMessage(s1).setPositiveButton("确定", null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsBeforeUnload(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
                super.onReceivedTouchIconUrl(webView, s, b);
            }


            @Override
            public void onRequestFocus(WebView webView) {
                super.onRequestFocus(webView);
            }
        });
    }

    /**
     * Works on the view returned by getView(), not on this wrapper. It turns off both scroll bars
     * and the overscroll effect.
     */
    public void hideScrollBar() {
        View view = getView();
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Request and reply codes kept for callers; nothing in this class reads them.
     */
    public static final int Login_REQUEST_CODE = 250;

    public static final int REQUEST_CODE = 200;
    public static final int REPLY_CODE = 202;
}
