/*
 * Coroutine body that sends a like for one comment through VideoRepository. Only on a successful
 * result does it replace the comment in the view model's comment holder with a copy marked liked
 * and carrying an updated count. A failed result leaves the holder untouched.
 */
package cn.com.fentara.android.video.fragment

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.VideoRepository

import kotlinx.coroutines.CoroutineScope

class CommentLikeCoroutine(
    private val comment: Comment,
    private val model: VideoDetailPlayViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = VideoRepository.commentLike(comment)
        if (result.isSuccess()) {
            // A likeCount that does not parse as an integer counts as 0, so with no server count
            // the like shows 1.
            val currentLikeCount = kotlin.runCatching {
                comment.likeCount.toInt()
            }.getOrElse {
                0
            }
            // Take the server's count when it is ahead, otherwise count this like locally
            val supportCount = if ((result.support ?: 0) > currentLikeCount) {
                result.support ?: 0
            } else {
                // For example, a local count of 5 gives 9 when the server reports 9, and 6 when it
                // reports 5 or nothing.
                currentLikeCount + 1
            }
            val targetComment = comment.copy(
                likeCount = supportCount.toString(),
                isLike = true
            )
            model.commentDataHolder.updateComment(comment, targetComment)
        }
    }

}
