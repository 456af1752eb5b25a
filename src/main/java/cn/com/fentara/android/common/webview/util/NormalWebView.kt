/*
 * Adapts android.webkit.WebView to MergeWebView by passing each call straight to the wrapped view.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context
import android.view.View
import android.webkit.WebView

class NormalWebView(val webview: WebView) : MergeWebView() {

    override val context: Context
        get() = webview.context

    override fun reload() {
        webview.reload()
    }

    override fun evaluateJavascript(code: String, callback: (String) -> Unit) {
        // Turns the platform's value callback into the Kotlin callback and passes the result
        // string through unchanged.
        webview.evaluateJavascript(code) {
            callback(it)
        }
    }

    override fun url(): String? {
        // Can be null, so the String? type is kept.
        return webview.url
    }

    override fun view(): View {
        return webview
    }
}
