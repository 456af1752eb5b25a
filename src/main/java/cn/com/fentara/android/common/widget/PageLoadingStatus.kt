/*
 * Closed set of page loading states; loading may hide the background, and the empty and failure
 * states carry optional display text.
 */
package cn.com.fentara.android.common.widget

/**
 * 功能描述：加载的五种状态
 */
sealed interface PageLoadingStatus {
    object IDLE : PageLoadingStatus
    data class Loading(val hideBackground: Boolean = false) : PageLoadingStatus
    data class NoData(val emptyText: String? = null) : PageLoadingStatus
    object Success : PageLoadingStatus
    data class Fail(val failText: String? = null) : PageLoadingStatus
}
