/*
 * Likes or unlikes a comment through the repository and, when a result comes back, builds an
 * updated copy of the comment, emits a CommentLike event with the pair returned by
 * getCommentIndex, then swaps the old comment for the new one in the view model's comment holder.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.comment.CommentHelper
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setEvent

class LikeCommentAction(
    private val likeOrNot: Boolean,
    private val comment: Comment,
    private val oldComments: List<Comment>,
    private val model: NewPostDetailViewModel
) {
    suspend operator fun invoke() {
        val likeResult =
            CommonRepository.suspendLikeOrNot(
                likeOrNot,
                comment.id,
                ContentType.Comment.value
            )
        // A null result means no event is emitted and nothing changes.
        if (likeResult != null) {
            // Missing fields fall back to not liked and an empty count string.
            val newLikeOrNot = likeResult.isLike ?: false
            val newLikeCountStr = likeResult.likeNumStr ?: ""
            val newComment =
                comment.copy(isLike = newLikeOrNot, likeCount = newLikeCountStr)
            // The lookup uses the original comment against the list from before the like.
            val (g, c) = with(CommentHelper) { oldComments.getCommentIndex(comment) }
            model._viewEvents.setEvent(
                NewPostDetailTopicsEvent.CommentLike(
                    comment.id,
                    newLikeOrNot,
                    g,
                    c
                )
            )
            model.commentDataHolder.updateComment(comment, newComment)
        }
    }
}
