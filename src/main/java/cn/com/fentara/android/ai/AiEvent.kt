/*
 * Turns one JSON message of the AI answer stream into a typed event, chosen by its "event" and
 * "type" strings, and copies at most one payload field into it; unknown pairs yield null. For
 * example {"event":"thinking","type":"text","text":"a"} gives ThinkingTextEvent("a").
 */
package cn.com.fentara.android.ai

import org.json.JSONObject

fun getAiEvent(json: JSONObject): BaseAiEvent? {
    val event = json.optString("event")
    val type = json.optString("type")

    // Cases are tried top to bottom, and optString reads a missing key as an empty string, so a
    // known pair still builds its event without a payload.
    return when {
        event == "chat_info" && type == "group_id" -> ChatInfoGroupIdEvent(json.optString("group_id"))

        event == "loading" && type == "text" -> LoadingInfoEvent(json.optString("text"))

        event == "intention_result" && type == "intention" -> IntentionResultEvent(json.optString("result"))

        event == "recommend_questions" && type == "recommend_questions" -> RecommendQuestionsEvent(json.optString("questions"))

        event == "search_plus" && type == "start" -> SearchPlusStartEvent

        event == "search_plus" && type == "result" -> SearchPlusResultEvent(json.optString("results"))

        event == "search_plus" && type == "end" -> SearchPlusEndEvent

        event == "search_plus" && type == "summary" -> SearchPlusSummaryEvent(json.optString("summary"))

        event == "search_plus" && type == "citation" -> SearchPlusCitationEvent(json.optString("values"))

        event == "thinking" && type == "start" -> ThinkingStartEvent

        event == "thinking" && type == "summary" -> ThinkingSummaryEvent(json.optString("summary"))

        event == "thinking" && type == "text" -> ThinkingTextEvent(json.optString("text"))

        event == "thinking" && type == "end" -> ThinkingEndEvent

        event == "cmpl" && type == "text" -> CmplTextEvent(json.optString("text"))

        // This case matches on event alone, so any type, even a missing one, gives DoneEvent.
        event == "done" -> DoneEvent

        else -> null
    }
}
