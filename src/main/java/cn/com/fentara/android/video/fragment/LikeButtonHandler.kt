/*
 * Ignores the event it receives and calls doLike, exactly as DoLikeHandler does.
 */
package cn.com.fentara.android.video.fragment

internal class LikeButtonHandler(private val fragment: VideoDetailPlayFragment) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.doLike()
    }
}
