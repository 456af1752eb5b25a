/*
 * Events the received-comments screen can send, currently only Refresh.
 */
package cn.com.fentara.android.community.messagecenter.comment

sealed interface MyCommentUiEvent {
    object Refresh : MyCommentUiEvent
}
