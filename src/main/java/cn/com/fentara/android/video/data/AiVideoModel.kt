/*
 * Analysis result with a non-null summary and flattened segments, built by asAiVideoModel.
 */
package cn.com.fentara.android.video.data

data class AiVideoModel(
    val abstract: String,
    val segments: List<AiVideoSegment>,
)
