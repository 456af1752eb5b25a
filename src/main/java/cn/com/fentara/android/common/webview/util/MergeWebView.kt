/*
 * Common base over different WebView implementations so callers can reload, run JavaScript, read
 * the url and get the View.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context
import android.view.View

abstract class MergeWebView {

    abstract fun reload()

    /**
     * callback receives the script's result as a string.
     */
    abstract fun evaluateJavascript(code: String, callback: (String)->Unit)

    abstract fun url(): String?

    abstract fun view(): View

    abstract val context: Context
}
