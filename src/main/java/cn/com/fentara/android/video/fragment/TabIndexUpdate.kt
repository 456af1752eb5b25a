/*
 * Reducer returning the play UI state with tabIndex set to the stored index.
 */
package cn.com.fentara.android.video.fragment

internal class TabIndexUpdate(private val tabIndex: Int) : (VideoDetailPlayUiState) -> VideoDetailPlayUiState {
    override fun invoke(state: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return state.copy(tabIndex = tabIndex)
    }
}
