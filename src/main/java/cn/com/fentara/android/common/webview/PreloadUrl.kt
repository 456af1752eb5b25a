/*
 * Holds one preload configuration entry: a URL and its type label.
 */
package cn.com.fentara.android.common.webview

data class PreloadUrl(
    val url: String,
    val type: String
)
