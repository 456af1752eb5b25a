package cn.com.fentara.android.community.data.request

/**
 * 拉去评论列表body
 */
data class GetCommentListBody(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val accountId: String?,
    val type: Int = 0,
    val contentType: Int = 0
)
