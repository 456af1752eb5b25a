/*
 * Deletes a comment through the repository, emits a CommentDelete event with the outcome, then
 * removes the comment from the view model only when deletion succeeded.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.setEvent

class DeleteCommentAction(
    private val comment: Comment,
    private val model: NewPostDetailViewModel
) {
    suspend operator fun invoke() {
        val deleteSuccess = CommonRepository.deleteComment(comment.id)
        // The event is sent on failure too, and before any removal happens.
        model._viewEvents.setEvent(
            NewPostDetailTopicsEvent.CommentDelete(deleteSuccess, comment.id)
        )
        if (deleteSuccess) {
            model.doRemoveComment(comment)
        }
    }
}
