/*
 * Closed set of event types for a post detail, each carrying its own payload; since the class is
 * sealed, a when over these events can cover every case without an else branch.
 */
package cn.com.fentara.android.community.post.detail

sealed class NewPostDetailTopicsEvent {
    data class FocusUser(
        val userId: String,
        val userName: String,
        val newFocus: Boolean,
        val isSuccess: Boolean,
    ) : NewPostDetailTopicsEvent()

    /**
     * The comment is identified both by its id and by a parent and child index pair.
     */
    data class CommentLike(
        val commentId: Long,
        val like: Boolean,
        val parentIndex: Int,
        val childIndex: Int,
    ) : NewPostDetailTopicsEvent()

    data class CommentDelete(
        val result: Boolean,
        val commentId: Long,
    ) : NewPostDetailTopicsEvent()

    data class PostDelete(
        val result: Boolean,
        val contentId: Long,
    ) : NewPostDetailTopicsEvent()

    /**
     * The like count is carried both as a number and as a ready-made string.
     */
    data class PostLike(
        val contentId: Long,
        val isLike: Boolean,
        val likeCount: Int,
        val likeCountStr: String,
    ) : NewPostDetailTopicsEvent()

    /**
     * A singleton object, since this event carries no data.
     */
    object AddComment : NewPostDetailTopicsEvent()
    data class ShowToast(val toast: String) : NewPostDetailTopicsEvent()
}
