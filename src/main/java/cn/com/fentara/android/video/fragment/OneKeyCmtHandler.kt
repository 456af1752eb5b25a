/*
 * Ignores the invoke argument and passes the constructor event to doOneKeyCmt, so that event must
 * be an OnOneKeyCmt.
 */
package cn.com.fentara.android.video.fragment

internal class OneKeyCmtHandler(
    private val fragment: VideoDetailPlayFragment,
    private val event: VideoPlayUiEvent
) :
    (VideoPlayUiEvent) -> Unit {
    override fun invoke(uiEvent: VideoPlayUiEvent) {
        fragment.doOneKeyCmt(event as VideoPlayUiEvent.OnOneKeyCmt)
    }
}
