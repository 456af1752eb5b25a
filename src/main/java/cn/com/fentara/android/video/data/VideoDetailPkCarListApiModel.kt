/*
 * Holds the raw, nullable year and car lists from the API.
 */
package cn.com.fentara.android.video.data

data class VideoDetailPkCarListApiModel(
    val years: List<VideoYearStageApiModel>?,
    val modelList: List<VideoPkCarApiModel>?
)
