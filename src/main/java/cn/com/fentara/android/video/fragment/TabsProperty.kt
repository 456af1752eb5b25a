/*
 * Selector that returns the tab list of a VideoDetailPlayUiState, or null when the state holds
 * none.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetailTab

internal object TabsProperty : (VideoDetailPlayUiState) -> List<VideoDetailTab>? {
    override fun invoke(uiState: VideoDetailPlayUiState): List<VideoDetailTab>? {
        return uiState.tabs
    }
}
