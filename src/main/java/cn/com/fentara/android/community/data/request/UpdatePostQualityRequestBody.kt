/*
 * Immutable data class pairing a Long id with a quality string, compared by value.
 */
package cn.com.fentara.android.community.data.request

data class UpdatePostQualityRequestBody(
    val id: Long,
    val quality: String
)
