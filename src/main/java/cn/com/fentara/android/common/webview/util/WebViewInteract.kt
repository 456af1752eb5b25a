/*
 * Host callback; interruptAppScroll does nothing by default, so implementers override it only when
 * needed.
 */
package cn.com.fentara.android.common.webview.util

interface WebViewInteract {

    fun interruptAppScroll(shouldInterruptScroll: Boolean) {}
}
