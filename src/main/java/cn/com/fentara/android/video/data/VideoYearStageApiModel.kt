/*
 * Carries a stage and year pair, either of which may be null.
 */
package cn.com.fentara.android.video.data

data class VideoYearStageApiModel(
    val stage: String?,
    val year: String?
)
