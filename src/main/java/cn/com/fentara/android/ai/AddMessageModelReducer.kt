/*
 * Swaps in a new message list for the chat UI state and copies every other field unchanged.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

// 更新消息列表
internal class AddMessageModelReducer(private val models: List<AiSelectionMessageModel>) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState = state.copy(models = models)
}
