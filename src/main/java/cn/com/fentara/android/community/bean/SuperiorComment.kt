/*
 * Holds comment text with its reviewer's id, name and avatar, all nullable.
 */
package cn.com.fentara.android.community.bean

data class SuperiorComment(
    val avatar: String?,
    val comment: String?,
    val reviewerId: Long?,
    val reviewerName: String?
)
