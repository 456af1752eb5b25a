/*
 * Merges four sources into one play UI state: the Int argument becomes commentCount, detail
 * replaces videoDetail, and full-screen flags come from share state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.share.VideoShareState

internal class ViewStateCombiner : suspend (VideoDetailPlayUiState, Int, VideoDetail, VideoShareState) -> VideoDetailPlayUiState {
    /**
     * A null isSmartVideo maps to false.
     */
    override suspend fun invoke(
        state: VideoDetailPlayUiState,
        currentIndex: Int,
        detail: VideoDetail,
        shareState: VideoShareState
    ): VideoDetailPlayUiState = state.copy(
        commentCount = currentIndex,
        videoDetail = detail,
        isFullScreen = shareState.isFullScreen,
        isSmartVideo = shareState.isSmartVideo == true
    )
}
