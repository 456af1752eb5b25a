/*
 * Selector that returns the collected flag of a VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

internal object CollectedProperty : (VideoDetailPlayUiState) -> Boolean {
    override fun invoke(uiState: VideoDetailPlayUiState): Boolean {
        return uiState.collected
    }
}
