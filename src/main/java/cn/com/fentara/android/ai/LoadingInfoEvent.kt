/*
 * AI event whose text is tagged event "loading", type "text".
 */
package cn.com.fentara.android.ai

data class LoadingInfoEvent(
    val text: String
) : BaseAiEvent("loading", "text")
