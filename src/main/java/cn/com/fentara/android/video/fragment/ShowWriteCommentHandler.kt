/*
 * Ignores the invoke argument and passes the constructor event whole to showWriteComment, so that
 * event must be an OnShowWriteComment.
 */
package cn.com.fentara.android.video.fragment

internal class ShowWriteCommentHandler(
    private val fragment: VideoDetailPlayFragment,
    private val event: VideoPlayUiEvent
) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.showWriteComment(event as VideoPlayUiEvent.OnShowWriteComment)
    }
}
