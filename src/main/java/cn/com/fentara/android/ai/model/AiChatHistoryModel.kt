/*
 * Wraps chat history messages; the list itself may be null rather than just empty.
 */
package cn.com.fentara.android.ai.model

data class AiChatHistoryModel(
    val items: List<AiChatMessageModel>?
)
