/*
 * Selector that returns isFullScreen from a VideoUiState rather than from a
 * VideoDetailPlayUiState.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoUiState

internal object IsFullScreenProperty : (VideoUiState) -> Boolean {
    override fun invoke(uiState: VideoUiState): Boolean {
        return uiState.isFullScreen
    }
}
