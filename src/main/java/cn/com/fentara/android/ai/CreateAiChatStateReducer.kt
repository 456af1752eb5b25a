/*
 * Sets the chat id in UI state and copies the message list and other fields unchanged.
 */
package cn.com.fentara.android.ai

internal class CreateAiChatStateReducer(private val chatId: String) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState = state.copy(chatId = chatId)
}
