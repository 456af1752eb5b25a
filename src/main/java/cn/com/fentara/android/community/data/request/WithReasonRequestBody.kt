/*
 * Immutable data class holding an id, a reasonType that may be null, and a remark that cannot be
 * null.
 */
package cn.com.fentara.android.community.data.request

data class WithReasonRequestBody(
    val id: Long,
    val reasonType: String?,
    val remark: String
)
