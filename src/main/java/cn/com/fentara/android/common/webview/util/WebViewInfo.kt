/*
 * Describes a web page through a page name and a dalbeliaSource string.
 */
package cn.com.fentara.android.common.webview.util

interface WebViewInfo {
    val pageName: String
    val dalbeliaSource: String
}
