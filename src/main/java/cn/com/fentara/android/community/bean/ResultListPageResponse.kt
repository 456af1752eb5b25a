/*
 * Generic page of resultList items carrying pageNo, pageSize, pageCount and total, all nullable.
 */
package cn.com.fentara.android.community.bean

data class ResultListPageResponse<T>(
    val pageCount: Int?,
    val pageNo: Int?,
    val pageSize: Int?,
    val resultList: List<T>?,
    val total: Int?
)
