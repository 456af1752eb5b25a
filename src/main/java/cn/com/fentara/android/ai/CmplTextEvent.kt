/*
 * AI event carrying one text string, tagged event "cmpl", type "text".
 */
package cn.com.fentara.android.ai

data class CmplTextEvent(val text: String) : BaseAiEvent("cmpl", "text")
