package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiChatMessageModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel
import cn.com.fentara.android.browser.utils.RequestUtils
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Any exception while building the JSON, including one thrown by body, yields null rather than
 * throwing. "tag" is written before body runs, so body can overwrite it.
 */
private fun buildCommonCardRequestBody(label: String, body: (JSONObject) -> Unit = {}): RequestBody? {
    return runCatching {
        JSONObject().apply {
            put("tag", label)
            body(this)
        }
    }.getOrNull()?.toString()?.let {
        RequestUtils.jsonRequestBody(it)
    }
}


internal fun List<AiChatMessageModel>.asAiChatMessageModelList() =
    mapNotNull { it.asAiChatMessageModel() }.let {
        // groupBy keeps groups in the order their first message appears. Each group yields at most
        // its first question and then its first answer, and any further ones are dropped.
        it.groupBy(AiSelectionMessageModel::groupId,)
            .flatMap {
                val question = it.value.filterIsInstance<AiSelectionQuestionModel>().firstOrNull()
                // The answer carries a copy of its group's question text, or "" when the group has
                // no question.
                val answer = it.value.filterIsInstance<AiSelectionAnswerModel>().firstOrNull()?.copy(question = question?.question?: "")

                listOfNotNull(question, answer)
            }
    }

private fun AiChatMessageModel?.asAiChatMessageModel(): AiSelectionMessageModel? {
    return runCatching {
        // A null element, or a missing created_at (the !! throws inside runCatching), gives null,
        // so mapNotNull drops that message.
        this ?: return@runCatching null
        // Any role other than "user", including null, is treated as an answer.
        if (this.role == "user") {
            AiSelectionQuestionModel(
                question = content ?: "",
                createAt = created_at!!,
                groupId = group_id ?: "",
            )
        } else {
            AiSelectionAnswerModel(
                createAt = created_at!!,
                groupId = group_id ?: "",
                contentMarkdown = content ?: "",
                recordSummaryThink = more?.thinking_summary ?: "",
                recordContentThink = more?.thinking ?: "",
                searchSummary = more?.search_summary ?: "",
                searchContents = more?.search_records?.filterNotNull() ?: emptyList(),
                intentionResult = more?.intention_result,
                isHistory = true,
                // 未返回状态或状态为 "over" 时视为已结束
                status = more?.status?.let { it != "over" } != true,
            )
        }
    }.getOrNull()
}
