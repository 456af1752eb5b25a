/*
 * Declares the events of a video play screen as small data classes under one shared interface, so
 * a single handler can branch on the concrete type. Each event carries the values its handler
 * needs, such as a comment, a drag position with its duration, or a success flag with a toast
 * message.
 */
package cn.com.fentara.android.video.fragment

import cn.com.dalbelia.android.browser.comment.entity.Comment

/**
 * The interface is not sealed, so a when over it cannot be exhaustive and needs an else branch.
 */
interface VideoPlayUiEvent {

    data class OnCommentLike(val comment: Comment) : VideoPlayUiEvent
    data class ChangePlayVideo(val intent: VideoItemIntent) : VideoPlayUiEvent
    data class CommentResult(val isSuccess: Boolean, val msgToast: String) : VideoPlayUiEvent
    data class CollectResult(val isCollect: Boolean) : VideoPlayUiEvent
    data class LikeResult(val isSuccess: Boolean) : VideoPlayUiEvent

    /**
     * Every field has a default, so OnShowWriteComment() carries empty content and nickname, a
     * null floor and both flags false.
     */
    data class OnShowWriteComment(
        val content: String = "",
        val nickName: String = "",
        val floor: Int? = null,
        val isInCommentList: Boolean = false,
        // The input opens in the white (light) style of the panel it came from
        val whiteUiStyle: Boolean = false
    ) : VideoPlayUiEvent

    data class OnOneKeyCmt(val click: Boolean = true, val content: String) : VideoPlayUiEvent

    data class OnDoubleClickMiddle(val down: Boolean) : VideoPlayUiEvent

    data class OnLongClickMiddle(val down: Boolean) : VideoPlayUiEvent
    data class OnLongClickLeftRight(val down: Boolean) : VideoPlayUiEvent

    data class OnDragPosition(val position: Long, val duration: Long) : VideoPlayUiEvent
    data class OnCollectOrNot(val click: Boolean = true) : VideoPlayUiEvent
    data class OnLike(val click: Boolean = true) : VideoPlayUiEvent
    /**
     * These four hold click as var, so it can be changed after creation, and data-class equality
     * then compares the changed value.
     */
    data class OnFocus(var click: Boolean = true) : VideoPlayUiEvent
    data class OnPlayPause(var click: Boolean = true) : VideoPlayUiEvent
    data class OnTitle(var click: Boolean = true) : VideoPlayUiEvent
    data class OnCmt(var click: Boolean = true) : VideoPlayUiEvent
}
