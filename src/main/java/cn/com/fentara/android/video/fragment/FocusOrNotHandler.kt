/*
 * Handler that ignores the event it receives and calls the fragment's focusOrNot.
 */
package cn.com.fentara.android.video.fragment

internal class FocusOrNotHandler(private val fragment: VideoDetailPlayFragment) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.focusOrNot()
    }
}
