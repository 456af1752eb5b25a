/*
 * Reducer that returns a copy of the play UI state with curPlayMedia replaced by the item given at
 * construction.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoItem

class ChangePlayVideoState(
    private val it: VideoItem
) : Function1<VideoDetailPlayUiState, VideoDetailPlayUiState> {
    override fun invoke(state: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return state.copy(
            curPlayMedia = it
        )
    }
}
