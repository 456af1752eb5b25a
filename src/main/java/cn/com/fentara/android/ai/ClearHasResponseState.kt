package cn.com.fentara.android.ai

/**
 * Resets responseStepTime to 0f; hasResponse keeps its value.
 */
internal object ClearHasResponseState : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(previousState: AiSelectionChatUiState): AiSelectionChatUiState {
        return previousState.copy(redPocketProgress = 0f)
    }
}
