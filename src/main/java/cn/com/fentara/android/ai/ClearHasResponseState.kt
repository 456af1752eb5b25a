package cn.com.fentara.android.ai

/**
 * Clears hasResponse by setting it to false.
 */
internal object ClearHasResponseState : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(previousState: AiSelectionChatUiState): AiSelectionChatUiState {
        return previousState.copy(hasResponse = false)
    }
}
