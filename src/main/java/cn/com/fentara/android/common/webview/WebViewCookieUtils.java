/*
 * Clears every cookie held by the app-wide WebView CookieManager, both persistent and session
 * ones, then flushes the store; any exception is printed and swallowed.
 */
package cn.com.fentara.android.common.webview;

import android.webkit.CookieManager;

public class WebViewCookieUtils {

    public static void clearCookie() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
