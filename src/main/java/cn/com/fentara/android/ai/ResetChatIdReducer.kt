/*
 * Sets the given chat id, sets the second state field to false, and clears every message.
 */
package cn.com.fentara.android.ai

// 重置页面
internal class ResetChatIdReducer(private val chatId: String) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState = state.copy(
        chatId,
        false,
        models = emptyList()
    )
}
