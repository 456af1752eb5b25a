/*
 * Selector that returns the nullable tabIndex of a VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

internal object TabIndexProperty : (VideoDetailPlayUiState) -> Int? {
    override fun invoke(uiState: VideoDetailPlayUiState): Int? {
        return uiState.tabIndex
    }
}
