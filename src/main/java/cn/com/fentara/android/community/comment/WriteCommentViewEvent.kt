/*
 * Defines the one-shot result that the comment view model emits after a send attempt.
 */
package cn.com.fentara.android.community.comment

import cn.com.dalbelia.android.browser.comment.entity.Comment

sealed interface WriteCommentViewEvent {

    data class SendComment(
        val isSuccess: Boolean,
        val comment: Comment? = null,
        val atUserCount: Int = 0
    ) : WriteCommentViewEvent
}
