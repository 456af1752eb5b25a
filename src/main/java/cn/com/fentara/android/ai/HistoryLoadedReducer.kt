/*
 * Replaces the chat id and message list with the loaded history and sets the second state field to
 * false.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionMessageModel

// 刷新铺底数据
internal class HistoryLoadedReducer(private val chatId: String, private val data: List<AiSelectionMessageModel>) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState = state.copy(chatId, false, models = data)
}
