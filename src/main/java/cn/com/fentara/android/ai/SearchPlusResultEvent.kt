package cn.com.fentara.android.ai

/**
 * 联网搜索-结果
 */
data class SearchPlusResultEvent(val results: String) : BaseAiEvent("search_plus", "result")
