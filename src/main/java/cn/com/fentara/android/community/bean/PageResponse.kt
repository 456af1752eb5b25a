/*
 * Holds one page of a paged response and decides whether another page can follow, either from page
 * counts or from whether the list is empty.
 */
package cn.com.fentara.android.community.bean

data class PageResponse<T>(
    val page: Int?,
    val size: Int?,
    val total: Int?,
    val totalPage: Int?,
    val data: List<T>?,
    val intelligentIndex: Int?,//热评推荐位置
    val allCommentCount: Int?//楼盘评论总数
) {
    
    val canLoadMore: Boolean
        get() {
            if (page == null || size == null || total == null || data == null) {
                return false
            }
            var tp = totalPage  ?: 0
            if (tp == 0) {
                if (size <= 0) {
                    return false
                }
                // Rounds up: total 25 with size 10 gives 2, then the remainder bumps it to 3
                // pages.
                tp = total / size
                if (total % size > 0) {
                    tp++
                }
            }

            return page < tp
        }


    val canLoadMoreByListSize: Boolean
        get() = (data?.isNotEmpty() == true)

}
