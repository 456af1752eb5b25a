package cn.com.fentara.android.video.data

/**
 * Reply of the car ranking request: the selectable years/stages and the ranked cars.
 */
data class VideoCarRankApiModel(
    val yearLists: List<VideoStage> = emptyList(),
    val modelList: List<VideoCarRank> = emptyList(),
)
