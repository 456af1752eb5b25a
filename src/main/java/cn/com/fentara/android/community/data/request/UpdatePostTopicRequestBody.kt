/*
 * Immutable data class pairing a Long id with a list of Long themes values.
 */
package cn.com.fentara.android.community.data.request

data class UpdatePostTopicRequestBody(
    val id: Long,
    val themes: List<Long>
)
