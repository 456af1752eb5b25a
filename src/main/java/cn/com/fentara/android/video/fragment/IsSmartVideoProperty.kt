/*
 * Selector that returns the isSmartVideo flag of a VideoDetailPlayUiState unchanged.
 */
package cn.com.fentara.android.video.fragment

internal object IsSmartVideoProperty : (VideoDetailPlayUiState) -> Boolean {
    override fun invoke(uiState: VideoDetailPlayUiState): Boolean {
        return uiState.isSmartVideo
    }
}
