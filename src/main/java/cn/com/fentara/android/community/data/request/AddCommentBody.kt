/*
 * Holds comment text, its target content, a forwarding flag and mentioned account ids.
 */
package cn.com.fentara.android.community.data.request

data class AddCommentBody(
    val content: String,
    val contentId: Long,
    val contentType: String,
    val isForwarding: Boolean,
    val accountAtDTOList: MutableList<Long>

)
