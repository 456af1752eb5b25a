/*
 * Holds mapped year stages and filterable car serials for display.
 */
package cn.com.fentara.android.video.data

data class VideoDetailPkCarList(
    val years: List<VideoStage>,
    val filterCarSerials: List<VideoFilterCarSerial>
)
