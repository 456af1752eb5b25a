/*
 * Selector that returns the non-null Speed value held in the videoSpeed of a VideoUiState.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoUiState
import cn.com.fentara.android.video.data.Speed

internal object VideoSpeedProperty : (VideoUiState) -> Speed {
    override fun invoke(uiState: VideoUiState): Speed {
        return uiState.videoSpeed
    }
}
