package cn.com.fentara.android.ai

/**
 * AI返回事件
 */
sealed class BaseAiEvent(val event: String, val type: String)
