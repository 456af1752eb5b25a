/*
 * Immutable comment-section state for hot-point detail; load status defaults to 1.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

data class HotPointDetailCommentUiState(
    /** 评论更新下标 */
    val commentUpdateIndex: Int = 0,
    val commentLoadStatus: Int = 1,
    val commentTotal: Int = 0,
)
