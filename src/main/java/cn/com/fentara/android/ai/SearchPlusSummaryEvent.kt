/*
 * Search-plus event carrying a summary string under type "summary".
 */
package cn.com.fentara.android.ai

data class SearchPlusSummaryEvent(val summary: String) : BaseAiEvent("search_plus", "summary")
