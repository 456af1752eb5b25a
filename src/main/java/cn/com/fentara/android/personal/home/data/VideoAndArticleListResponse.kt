/*
 * Paged API response carrying VideoAndArticleApiModel items alongside paging counters and a code.
 */
package cn.com.fentara.android.personal.home.data

data class VideoAndArticleListResponse(
    val articleList: List<VideoAndArticleApiModel>?,
    val code: Int?,
    val pageCount: Int?,
    val pageNo: Int?,
    val pageSize: Int?,
    val total: Int?
)
