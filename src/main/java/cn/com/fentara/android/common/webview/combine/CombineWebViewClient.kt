/*
 * Sends navigation decisions to the host view's jumpUtil and tells its view model when the page
 * has loaded. Completion is reported once, when the second resource loads, and again on each
 * onPageFinished.
 */
package cn.com.fentara.android.common.webview.combine

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class CombineWebViewClient(var webView: CombineWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        p0: WebView,
        p1: String
    ): Boolean {
        // If jumpUtil is null because there was no activity, the default client decides.
        return webView.jumpUtil?.shouldOverrideUrlLoading(p0, p1)
            ?: super.shouldOverrideUrlLoading(p0, p1)
    }

    /*  加载的资源数大于 1 时视为页面加载完成  */

    private var hasFinish = false
    private var loadResCount = 0
    override fun onLoadResource(p0: WebView?, p1: String?) {
        super.onLoadResource(p0, p1)
        if (hasFinish) return

        // The first resource sets the count to 1 and the second sets it to 2, which triggers
        // onFinish. The flag is never reset, so this fires once per client.
        loadResCount++
        if (loadResCount > 1) {
            hasFinish = true
            webView.viewModel?.onFinish(true)
        }
    }

    override fun onPageFinished(p0: WebView?, p1: String?) {
        super.onPageFinished(p0, p1)
        // This runs whatever the flag says, so onFinish(true) can be reported twice.
        webView.viewModel?.onFinish(true)
    }


}
