/*
 * Reducer returning a copy of the play UI state with collected set to the given flag.
 */
package cn.com.fentara.android.video.fragment

class CollectOrNotState(
    private val it: Boolean
) : Function1<VideoDetailPlayUiState, VideoDetailPlayUiState> {
    override fun invoke(state: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return state.copy(
            collected = it
        )
    }
}
