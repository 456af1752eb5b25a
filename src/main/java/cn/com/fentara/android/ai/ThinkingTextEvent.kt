package cn.com.fentara.android.ai

/**
 * 思考内容事件
 * text: 思考内容文本
 */
data class ThinkingTextEvent(
    val text: String
) : BaseAiEvent(event = "thinking", type = "text")
