/*
 * Holds the immutable state of the video rank screen: the year stages that can be chosen, the
 * ranks for the current stage, the page loading status and an optional year picked by the user.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.video.data.VideoCarRank
import cn.com.fentara.android.video.data.VideoStage

data class VideoDetailRankUiState(
    val years: List<VideoStage> = emptyList(),
    val ranks: List<VideoCarRank> = emptyList(),
    val pageState:PageLoadingStatus = PageLoadingStatus.IDLE,
    private val hasSelectYear:VideoStage? = null,
) {
    // Falls back to the first year when none has been selected
    val selectYear:VideoStage?
        get() = hasSelectYear ?: years.firstOrNull()
}
