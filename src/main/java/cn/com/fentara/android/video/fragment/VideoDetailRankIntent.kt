/*
 * Intents for the rank screen; UpdateYear carries the selected stage.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoStage

sealed interface VideoDetailRankIntent {
    data class UpdateYear(val year: VideoStage) : VideoDetailRankIntent
}
