/*
 * Holds one scored category of a car and the measures under it.
 */
package cn.com.fentara.android.video.data

data class VideoPkResultCate(
    val cateId: String,
    val cateName: String,
    val score: String,
    val measureList: List<VideoPkResultMeasureResult>
)
