/*
 * Immutable data class holding two Long ids and an Int isExcellent value, compared by value.
 */
package cn.com.fentara.android.community.data.request

data class SpecialCommentOrNotRequestBody(
    val contentId: Long,
    val id: Long,
    val isExcellent: Int
) {
}
