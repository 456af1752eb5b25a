/*
 * One PK result category: its name, left and right scores as text, and its measures.
 */
package cn.com.fentara.android.video.fragment

data class VideoDetailPkResultCate(
    val cateName: String,
    val leftScore: String,
    val rightScore: String,
    val measures: List<VideoDetailPkResultMeasure>
)
