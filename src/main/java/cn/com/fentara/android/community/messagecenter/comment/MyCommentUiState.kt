/*
 * Screen state, defaulting to comments received, zero total and the All filter.
 */
package cn.com.fentara.android.community.messagecenter.comment

data class MyCommentUiState(
        val isReceiveComment: Boolean = true,
        val totalComment: Int = 0,
        val type: MyCommentFilterType = MyCommentFilterType.All
)
