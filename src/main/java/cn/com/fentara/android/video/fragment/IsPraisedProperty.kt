/*
 * Selector that returns the isPraised flag of a VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

internal object IsPraisedProperty : (VideoDetailPlayUiState) -> Boolean {
    override fun invoke(uiState: VideoDetailPlayUiState): Boolean {
        return uiState.isPraised
    }
}
