/*
 * Selector that returns the isFocus flag of a VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

internal object IsFocusProperty : (VideoDetailPlayUiState) -> Boolean {
    override fun invoke(uiState: VideoDetailPlayUiState): Boolean {
        return uiState.isFocus
    }
}
