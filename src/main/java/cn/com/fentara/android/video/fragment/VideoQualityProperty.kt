/*
 * Selector that returns the non-null videoQuality held by a VideoUiState, with no conversion.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoUiState
import cn.com.fentara.android.video.data.VideoQuality

internal object VideoQualityProperty : (VideoUiState) -> VideoQuality {
    override fun invoke(uiState: VideoUiState): VideoQuality {
        return uiState.videoQuality
    }
}
