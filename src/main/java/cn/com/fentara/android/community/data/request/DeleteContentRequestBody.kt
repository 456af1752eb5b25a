/*
 * Pairs a content id with its content type string.
 */
package cn.com.fentara.android.community.data.request

data class DeleteContentRequestBody(val contentId: Long, val contentType: String)
