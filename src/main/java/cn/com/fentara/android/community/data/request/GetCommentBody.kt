/*
 * Paging query for comments on a content item, defaulting to page 1, 20 per page, order type 0 and
 * no commentId.
 */
package cn.com.fentara.android.community.data.request

data class GetCommentBody(
    val contentId: String,
    val contentType: String,
    val commentId: String? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val orderType: Int = 0
)
