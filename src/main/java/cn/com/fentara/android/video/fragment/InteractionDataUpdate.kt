/*
 * Copies an interaction result into the play UI state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.InteractionModel

internal class InteractionDataUpdate(val result: InteractionModel) : (VideoDetailPlayUiState) -> VideoDetailPlayUiState {
    /**
     * Each flag is true only when the field equals 1, so 0 or 2 yields false.
     */
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState = it.copy(
        collected = result.collected == 1,
        isPraised = result.isPraised == 1,
        isFocus = result.isfocus == 1,
        likeCount = result.likeNum
    )
}
