/*
 * Event handler that ignores the event it receives and calls doCollectOrNot on the held fragment.
 */
package cn.com.fentara.android.video.fragment

internal class CollectOrNotHandler(private val fragment: VideoDetailPlayFragment) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.doCollectOrNot()
    }
}
