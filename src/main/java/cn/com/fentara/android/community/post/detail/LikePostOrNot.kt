/*
 * Sends a like or unlike for the current post, then pushes the server's result into the UI state
 * and into a one-off view event.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

internal suspend fun NewPostDetailViewModel.likePostOrNot(
    like: Boolean,
) {
    // With no post id loaded, the call does nothing.
    val postId = detailId ?: return
    // A null repository result also ends the call with no state or event change.
    val likeResult = CommonRepository.suspendLikeOrNot(
        like,
        postId,
        ContentType.Post.value
    ) ?: return
    // Missing server fields fall back to a zero count, not liked, and an empty count label.
    val newCount = likeResult.likeNum ?: 0
    val isLike = likeResult.isLike ?: false
    val likeCountStr = likeResult.likeNumStr.orEmpty()
    _viewState.setState(
        LikePostUpdate(
            likeCount = newCount,
            likeCountStr = likeCountStr,
            isLike = isLike
        )
    )
    _viewEvents.setEvent(
        NewPostDetailTopicsEvent.PostLike(
            postId,
            isLike,
            newCount,
            likeCountStr
        )
    )
}
