/*
 * Selector that returns the value computed by getPlayerRepeatMode on a VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

internal object PlayerRepeatModeProperty : (VideoDetailPlayUiState) -> Int {
    override fun invoke(uiState: VideoDetailPlayUiState): Int {
        return uiState.getPlayerRepeatMode()
    }
}
