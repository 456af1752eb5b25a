/*
 * Nullable response of a video analysis; analyse nests segment lists, one inner list per group,
 * which asAiVideoModel flattens.
 */
package cn.com.fentara.android.video.data

data class AiVideoAnalyseApiModel(
    val id: Long?,
    val createTime: String?,
    val updateTime: String?,
    val task_id: String?,
    val error_msg: String?,
    val video_idd: Long?,
    val video_url: String?,
    val abstract: String?,
    val analyse: List<List<AiVideoSegmentApiModel>>?,
    val status: Int?
)
