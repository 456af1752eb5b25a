/*
 * Names one measure and lists the result items recorded for it.
 */
package cn.com.fentara.android.video.data

data class VideoPkResultMeasureResult(
    val measureName: String,
    val results: List<VideoPkResultMeasureResultItem>
)
