/*
 * Holds the page URL, title and load-finished flag, which default to null and false.
 */
package cn.com.fentara.android.common.webview.combine

data class H5UISate(
    val loadUrl: String? = null,
    val title: String? = null,
    val loadFinish: Boolean = false
) : CombineH5Config()
