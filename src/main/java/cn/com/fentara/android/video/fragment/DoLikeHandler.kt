/*
 * Handler that ignores the event it receives and calls the fragment's doLike.
 */
package cn.com.fentara.android.video.fragment

internal class DoLikeHandler(private val fragment: VideoDetailPlayFragment) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.doLike()
    }
}
