/*
 * Holds one conversation entry as a NewConversation, with the sender's avatar, an optional icon,
 * the last message text and the unread count.
 */
package cn.com.fentara.android.community.entity

data class ActCenterConversation(
    override val id: String,
    override val userId: Int,
    val userAvatar: Int?,
    val userIcon: Int? = null,
    override val userName: String,
    val lastMessage: String,
    override val showCreateAt: String,
    override val unReadCount: Int//未读消息数
) : NewConversation
