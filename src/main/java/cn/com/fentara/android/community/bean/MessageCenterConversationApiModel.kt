/*
 * Models one private-message conversation entry: its latest message and a count of unread
 * messages, with every field nullable.
 */
package cn.com.fentara.android.community.bean

/**
 * @Description 私信中心对话body
 **/

data class MessageCenterConversationApiModel(
    val message: Message?,
    val notReadTotal: Int?
) {
    /**
     * Each message keeps both the raw numeric createTime and a ready-made showCreateAt string.
     */
    data class Message(
        val accountId: Int?,
        val content: String?,
        val createTime: Long?,
        val id: Long?,
        val replyId: Int?,
        val senderId: Int?,
        val showStatus: Int?,
        val status: Int?,
        val showCreateAt: String?,
        val avatar: String?,
        val nickName: String?,
        val userIcon: String?
    )
}
