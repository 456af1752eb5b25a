/*
 * Pairs an integer action type with the content id and type it targets.
 */
package cn.com.fentara.android.community.data.request

data class LikeOrNotRequestBody(
    val actionType: Int,
    val contentId: Long,
    val contentType: String
)
