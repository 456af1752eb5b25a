package cn.com.fentara.android.community.entity

import cn.com.fentara.android.common.rongyun.PcConversation
import io.rong.imlib.model.MessageContent

/**
 * 融云会话的包装，附带用户信息
 */
data class PinCenterConversation(
    override val id: String,
    override var userId: Int,
    var userAvatar: String?,
    var userIcon: String? = null,
    override var userName: String,
    val lastMessage: MessageContent,
    override val showCreateAt: String,
    override val unReadCount: Int,
    val  pcConversation:PcConversation

) : NewConversation
