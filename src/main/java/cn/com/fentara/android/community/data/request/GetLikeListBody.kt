package cn.com.fentara.android.community.data.request

/**
 * 拉去点赞body
 */
data class GetLikeListBody(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val accountId: String?,
    val type: Int = 0,
    val contentType: String = ""
)
