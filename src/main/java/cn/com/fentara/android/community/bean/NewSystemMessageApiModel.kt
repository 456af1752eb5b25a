/*
 * These are plain data holders with no logic: every property, including the nested type's, is
 * nullable with no default, so each must be passed, even as null.
 */
package cn.com.fentara.android.community.bean

/**
 * 系统消息列表的一条。type 是消息类型，其 description 为类型说明文字。
 */
data class NewSystemMessageApiModel(
    val id: Long?,
    val showCreateTime: String?,
    val avatar: String?,
    val title: String?,
    val content: String?,
    val userIcon: String?,
    val type: MessageType?
) {
    data class MessageType(
        val code: Int?,
        val description: String?
    )
}
