/*
 * AI event holding a group id, tagged event "chat_info", type "group_id".
 */
package cn.com.fentara.android.ai

data class ChatInfoGroupIdEvent(val groupId: String) : BaseAiEvent("chat_info", "group_id")
