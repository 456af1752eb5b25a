/*
 * Asks the server to mark or unmark a comment as special and shows the returned message.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.util.setEvent

internal suspend fun NewPostDetailViewModel.specialCommentOrNot(
    contentId: Long,
    comment: Comment,
    special: Boolean,
) {
    val (result, msg) = CommunityRepository.specialCommentOrNot(
        contentId,
        comment.id,
        special
    )
    // The message is toasted whether or not the request succeeded.
    _viewEvents.setEvent(NewPostDetailTopicsEvent.ShowToast(msg))
    if (result) {
        // On success, the held comment is swapped for a copy whose isHot equals special, with no
        // reload.
        commentDataHolder.updateComment(comment, comment.copy(isHot = special))
    }
}
