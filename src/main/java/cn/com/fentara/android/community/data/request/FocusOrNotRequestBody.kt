/*
 * Identifies one content item by its id and type string, nothing else.
 */
package cn.com.fentara.android.community.data.request

data class FocusOrNotRequestBody(
    val contentId: Long,
    val contentType: String
)
