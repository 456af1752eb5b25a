package cn.com.fentara.android.community.entity

import io.rong.imlib.model.MessageContent

/**
 * 聊天对象
 */
data class MessageCenterConversation(
    override val id: String,
    override var userId: Int,
    var userAvatar: String,
    var userIcon: String? = null,
    override var userName: String,
    val lastMessage: MessageContent,
    override val showCreateAt: String,
    override val unReadCount: Int,
) : NewConversation
