/*
 * Function object that returns a copy of the chat UI state whose models list is replaced wholesale
 * by the given list.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

private class UpdateMessageModelLambda(private val newModels: List<AiSelectionMessageModel>) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) = setState.copy(models = newModels)
}
