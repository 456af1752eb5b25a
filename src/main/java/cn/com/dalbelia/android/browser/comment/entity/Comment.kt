/*
 * Serializable comment that nests its replies as the same type; the computed properties below
 * decide how many replies to show and whether the comment is itself a reply.
 */
package cn.com.dalbelia.android.browser.comment.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.model.CommentImageModel
import java.io.Serializable

data class Comment(
        val id: Long,
        val content: String = "",
        val time: String = "",
        val isHot: Boolean = false,


        val isLike: Boolean = false,
        val likeCount: String = "0",
        val subComments: List<Comment> = emptyList(),
        val showAll: Boolean = false,
        /**
         * 评论用户
         */
        val senderUser: CommentUser,
        val replyUser: CommentUser? = null,
        val parentId: Long? = null,
        val allCommentCount: Int? = null,


        val contentStatus: ContentStatus? = null,
        val floor: Int? = null,
        val images:List<CommentImageModel>? = null
) : Serializable {
    /**
     * True only with more than two replies, which is when there is something to collapse.
     */
    val shouldShowMoreOrHide: Boolean
        get() = subComments.size > MIN_SHOW_SUB_COMMENTS_COUNT

    /**
     * With five replies, returns the first two until showAll is true; with two or fewer, returns
     * all of them whatever showAll is.
     */
    val showSubComments: List<Comment>
        get() {
            if (!shouldShowMoreOrHide) {
                return subComments
            }
            return if (showAll) subComments else subComments.take(MIN_SHOW_SUB_COMMENTS_COUNT)
        }
    val isSubComment: Boolean
        get() = parentId != null

    /**
     * likeCount is text, so both blank and "0" mean no likes.
     */
    val hasLike: Boolean
        get() = !likeCount.isBlank() && likeCount != "0"

    companion object {
        const val MIN_SHOW_SUB_COMMENTS_COUNT = 2
    }

}
