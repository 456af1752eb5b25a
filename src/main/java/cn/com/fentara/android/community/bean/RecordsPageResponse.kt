/*
 * Generic page wrapper pairing a nullable records list with total and totalPage counts.
 */
package cn.com.fentara.android.community.bean

data class RecordsPageResponse<T>(
    val records: List<T>?,
    val total: Int?,
    val totalPage: Int?
)
