/*
 * A WebView subclass that turns on JavaScript, storage and caching settings and installs a
 * JavaScript bridge named PCJSKit. It also installs a chrome client that shows page alerts as
 * native dialogs, and it writes login cookies for pages. syncCookie optionally clears session
 * cookies and adds the gthcs cookie while the stored timestamp is under seven minutes old. When
 * the user is logged in, it writes the session id, user name and user id on a pool thread. Once
 * destroy has run, the load methods return without loading. excuJs passes the session id to a page
 * callback named in an Intent extra, after checking that the name is a plain dotted identifier.
 * Scroll offsets are forwarded to an optional listener.
 */
package cn.com.fentara.android.bbs.common.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWebView extends WebView {
    public static final int Login_REQUEST_CODE = 0xfa;

    public static final int REQUEST_CODE = 200;
    public static final int REPLY_CODE = 202;

    public static final String LOAD_FUN = "load";
    public static final String FUN_KEY = "callback";
    /**
     * Accepts a JavaScript identifier, optionally followed by dotted identifiers. For example,
     * "app.onLogin" passes, but "f('x')" and "a..b" fail. This keeps anything other than a
     * function name out of the javascript: URL built in excuJs.
     */
    private static final Pattern CALLBACK_NAME_PATTERN = Pattern.compile("^[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*$");
    /**
     * Set by destroy and never cleared; every load override checks it.
     */
    private boolean isDestroy = false;
    /**
     * Kept so excuJs can check login and read the session id with this context.
     */
    private final Context context;

    public BaseWebView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }


    /**
     * 同步cookie到webView
     *
     * @param context
     * @param url
     */
    public void syncCookie(Context context, String url) {
        // Delegates with clearSessionCookies=true, so session cookies are wiped on every call.
        syncCookie(context, url, true);
    }


    /**
     * 同步cookie到webView
     *
     * @param context
     * @param url
     * @param clearSessionCookies 清除 WebView 中的会话临时Cookie
     */
    public void syncCookie(Context context, final String url, boolean clearSessionCookies) {
        // A null or empty url writes nothing, not even the accept-cookie flag.
        if (url == null || "".equals(url)) {
            return;
        }
        final CookieManager cookieManager = CookieManager.getInstance();
        //必须设置为true才能传递cookie
        cookieManager.setAcceptCookie(true);
        //清除 WebView 中的会话临时Cookie
        if (clearSessionCookies) {
            cookieManager.removeSessionCookies(null);
        }
        //加入gthcs标识
        if (addGTHCS(context)) {
            cookieManager.setCookie(url, "gthcs=gothoughtHCS;Domain=m.forum.example;Path = /");
        }
        //如果登录就加入userinfo
        if (AccountUtils.isLogin()) {
            // The account is read and the cookies are written on a pool thread, so they may land
            // after this method returns and after a page load that follows it.
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Account account = AccountUtils.getLoginAccount();
                        String sid = account.getSessionId();
                        String cmu = account.getUsername();
                        String logedUserId = account.getUserId();
                        // 用户名为手机号时不写入cookie
                        String regex = "^[1][0-9]{10}$";
                        // Matches exactly 11 digits starting with 1, e.g. "12345678901"; in that
                        // case cmu is written as an empty value.
                        Pattern p = Pattern.compile(regex);
                        Matcher m = p.matcher(cmu);
                        if (m.find()) {
                            cmu = "";
                        }
                        cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sid + ";Domain=.forum.example;Path = /");
                        cookieManager.setCookie(url, "cmu=" + cmu + ";Domain=.forum.example;Path = /");
                        cookieManager.setCookie(url, "logedUserId=" + logedUserId + ";Domain=.forum.example;Path = /");
                        // flush writes the cookies to persistent storage.
                        cookieManager.flush();
                    } catch (Exception e) {
                        // An exception here, for instance from a null account or user name, is
                        // only logged, and the cookies not yet written are skipped.
                        Log.d("Cookie问题", "syncCookie2:---> e:" + e);
                    }
                }
            });
        } else {
            // When logged out, the cookie string is the session-id constant alone, with no id
            // appended.
            cookieManager.setCookie(url, EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
        }
    }

    /**
     * 同步GTHCS到webview
     *
     * @param context
     */
    public void syncGTHCS(Context context, String url) {
        // Unlike syncCookie, this neither enables cookie acceptance nor checks url. Once the
        // seven-minute window has passed, it overwrites gthcs with an empty value.
        CookieManager cookieManager = CookieManager.getInstance();
        if (addGTHCS(context)) {
            cookieManager.setCookie(url, "gthcs=gothoughtHCS;Domain=m.forum.example;Path = /");
        } else {
            cookieManager.setCookie(url, "gthcs=");
        }
    }

    /**
     * 计算是否需要拼GTHCS（距记录时间不足7分钟）
     *
     * @param context
     */
    public boolean addGTHCS(Context context) {
        // Times are in milliseconds, and the window is 420000. A record 5 minutes old gives 300000
        // and returns true; one 8 minutes old gives 480000 and returns false. A stored time later
        // than now gives a negative difference and also returns true.
        long temp = SettingSaveUtil.getCookGTHCSTime(context);
        if (Long.valueOf(System.currentTimeMillis() - temp) < (1000 * 60 * 7)) {
            return true;
        }
        return false;
    }

    /**
     * Called from every constructor, before any page is loaded.
     */
    public void init(Context context) {
        WebSettings settings = getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        //设置js可弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 database storage API功能
        settings.setDatabaseEnabled(true);
        //设置数据库缓存路径
        settings.setDatabasePath(context.getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //根据cache-control决定是否从网络上取数据。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //https->http
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Installs the alert-handling chrome client; a later setWebChromeClient call from outside
        // replaces it.
        setWebChromeClient();
        //添加js接口
        try {
            // Page scripts reach the bridge object through the global name PCJSKit.
            addJavascriptInterface(new AutoWebViewJsInterface(context), "PCJSKit");
        } catch (Exception e) {
            Log.e("webView 初始化异常", e.toString());
        }
    }

    /**
     * Reads the callback name from the FUN_KEY extra. For example, "onLogin" with session id S
     * becomes javascript:onLogin('S'). Does nothing when the name fails the pattern or the user is
     * not logged in.
     */
    public void excuJs(Intent data) {
        //执行回调
        String javaScript = data.getStringExtra(FUN_KEY);
        if (!isCallbackName(javaScript)) {
            return;
        }
        if (AccountUtils.isLogin(context)) {
            javaScript = "javascript:" + javaScript + "('" + AccountUtils.getLoginAccount(context).getSessionId() + "')";
            JSHookAop.loadUrl(BaseWebView.this, javaScript);
            this.loadUrl(javaScript);
        }
    }

    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME_PATTERN.matcher(name).matches();
    }

    @Override
    public void destroy() {
        //添加了destroy 的标志，表示BaseWebView已经销毁
        isDestroy = true;
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // After destroy, loading is skipped; loadData and loadDataWithBaseURL use the same guard.
        if (isDestroy) {
            return;
        }
        addJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (isDestroy) {
            return;
        }
        addJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (isDestroy) {
            return;
        }
        addJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private void addJavascriptInterface() {
    }


    private void setWebChromeClient() {
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the message in a non-cancelable dialog and confirms the result right away,
                // so page script continues without waiting for the user. Returning true suppresses
                // the default alert.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(view
                        .getContext());
                localBuilder.setTitle(" ").setIcon(
                        R.drawable.warning_notification).setMessage(message).setPositiveButton("确定", null);
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }

            @Override
            public void onReceivedTitle(WebView view, java.lang.String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
            }


        };
        setWebChromeClient(chromeClient);
    }

    /**
     * Receives only the new vertical offset, in pixels.
     */
    public static interface OnWebViewScrollListener {
        void onScrollChanged(int scrollY);
    }

    private OnWebViewScrollListener onWebViewScrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards t, the new vertical scroll position, on every scroll. Only one listener is
        // held: setting a new one replaces it, and null removes it.
        if (onWebViewScrollListener != null)
            onWebViewScrollListener.onScrollChanged(t);
    }

    public void setOnWebViewScrollListener(OnWebViewScrollListener onWebViewScrollListener) {
        this.onWebViewScrollListener = onWebViewScrollListener;
    }
}
