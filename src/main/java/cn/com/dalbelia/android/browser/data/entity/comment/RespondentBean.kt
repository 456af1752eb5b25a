/*
 * Holds the replied-to user's id, nickname and face, each defaulting to null.
 */
package cn.com.dalbelia.android.browser.data.entity.comment

data class RespondentBean(
    val replyUserId: String? = null,
    val replyNickName: String? = null,
    val replyFace: String? = null
)
