/*
 * Ignores the invoke argument and uses the constructor event instead, which must be an
 * OnCommentLike or the cast throws. It passes that event's comment to doCommentLike.
 */
package cn.com.fentara.android.video.fragment

internal class CommentLikeHandler(
    private val fragment: VideoDetailPlayFragment,
    private val event: VideoPlayUiEvent
) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.doCommentLike((event as VideoPlayUiEvent.OnCommentLike).comment)
    }
}
