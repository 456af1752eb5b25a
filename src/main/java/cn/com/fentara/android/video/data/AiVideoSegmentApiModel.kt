/*
 * Raw API segment; asAiVideoSegment turns context into content and k1/k2 into titles.
 */
package cn.com.fentara.android.video.data

data class AiVideoSegmentApiModel(
    val timestamps: List<Long>?,
    val title: String?,
    val summary: String?,
    val context: String?,
    val k1: String?,
    val k2: String?
)
