/*
 * Prepares web urls: appends app and layout parameters for the page to read, and strips the bridge
 * scheme prefix to get the wrapped url.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context
import android.text.TextUtils
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.common.webview.DSBridgeJsApi

object WebViewUtil {
    /** 给url添加与app交互的参数  */
    @JvmStatic
    fun injectAppParamToUrl(context: Context, url: String?): String {
        var url: String? = url
        // A null or blank url gives "" and no parameters.
        if (url == null || url.isBlank()) return ""
        val statusBarHeightDp = ScreenUtil.getStatusBarHeightDp(context)
        // For a 24dp status bar, safeHeight is 33.
        val safeHeight = statusBarHeightDp + 9
        // If the top bar is 77dp and safeHeight is 33, this gives 44.
        val defaultNavBarHeight = DSBridgeJsApi.getTopNavigationBarHeightDp() - safeHeight

        // The first parameter needs "?" or "&" depending on whether a query exists, so the two
        // later appends can always use "&".
        if (url.contains("?")) {
            if (!url.contains("appVersion=")) url += "&appVersion=" + Env.versionName
        } else {
            if (!url.contains("appVersion=")) url += "?appVersion=" + Env.versionName
        }
        // Each parameter is skipped if its name already appears, so existing values are never
        // duplicated.
        if (!url.contains("safeHeight=")) url += "&safeHeight=$safeHeight"
        if (!url.contains("defaultNavBarHeight="))url+="&defaultNavBarHeight=$defaultNavBarHeight"
        return url ?: ""
    }

    /**
     * 获取真实的url
     */
    @JvmStatic
    fun getRealUrl(inputUrl: String?): String {
        var result = if (inputUrl != null) inputUrl else ""
        // Any other input, including a bridge url without "uri=", is returned as is.
        if (!TextUtils.isEmpty(result) && result.startsWith("pcautobrowser://common-bridge-web")) {
            if (result.startsWith("pcautobrowser://common-bridge-web/?uri=")) {
                // 39 is the length of the prefix with the slash, so only the wrapped url remains.
                result = result.substring(39)
            } else if (result.startsWith("pcautobrowser://common-bridge-web?uri=")) {
                // 38 is the prefix length without the slash.
                result = result.substring(38)
            }
        }
        return result
    }
}
