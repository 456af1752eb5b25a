/*
 * Combines a chat UI state with the answering and scrolling flags, the AI config and a per-group
 * input count map into one new state. Each answer message gets the count stored for its groupId,
 * and other messages pass through unchanged.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel

/**
 * 合并状态，并把各分组的输入字数写入回答消息
 */
private class ViewStateFunction : suspend (AiSelectionChatUiState,
                                           Boolean,
                                           Boolean,
                                           AiConfigModel,
                                           Map<String, Int>) -> AiSelectionChatUiState {
    override suspend fun invoke(state: AiSelectionChatUiState,
                                isAnswering: Boolean,
                                isUserScrolling: Boolean,
                                aiConfig: AiConfigModel,
                                inputTextCount: Map<String, Int>): AiSelectionChatUiState {

        // Works on a fresh list so that state.models itself is not modified; the index loop writes
        // replacement answers into this list.
        val newModels = ArrayList<AiSelectionMessageModel>(state.models)
        val size = newModels.size
        for (index in 0 until size) {
            val model = newModels[index]
            if (model is AiSelectionAnswerModel) {
                // A groupId missing from the map yields null, which overwrites any earlier
                // inputTextLengthResult. For example, with counts {"g1" to 12}, answers in group
                // g1 get 12 and answers in group g2 get null.
                val count: Int? = inputTextCount[model.groupId]
                newModels[index] = model.copy(inputTextLengthResult = count)
            }
        }

        return state.copy(models = newModels,
                isAnswering = isAnswering,
                isUserScrolling = isUserScrolling,
                aiConfig = aiConfig)
    }
}
