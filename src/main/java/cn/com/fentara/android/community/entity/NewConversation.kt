/*
 * Describes an instant-messaging conversation entry as read-only values that an implementing type
 * must supply.
 */
package cn.com.fentara.android.community.entity

interface NewConversation {
    val id: String                        // im Conversation唯一id
    val userId: Int                       // im用户Id
    val userName: String                  // 会话名
    val showCreateAt: String              // 格式化之后的时间
    val unReadCount: Int                  // 会话未读数
}
