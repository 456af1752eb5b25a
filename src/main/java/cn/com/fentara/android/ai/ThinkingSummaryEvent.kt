package cn.com.fentara.android.ai

/**
 * 思考摘要事件
 * summary: 思考阶段简报文本
 */
data class ThinkingSummaryEvent(
    val summary: String
) : BaseAiEvent(event = "thinking", type = "summary")
