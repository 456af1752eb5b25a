/*
 * Reducer that copies the play UI state and sets isHotOrder to the flag passed at construction.
 */
package cn.com.fentara.android.video.fragment

class ChangeShowCommentTypeState(
    private val it: Boolean
) : Function1<VideoDetailPlayUiState, VideoDetailPlayUiState> {
    override fun invoke(state: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return state.copy(
            isHotOrder = it
        )
    }
}
