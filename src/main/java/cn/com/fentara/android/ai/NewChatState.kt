package cn.com.fentara.android.ai

/**
 * Resets only the conversation fields; the red envelope data, share info and H5 url stay as they
 * were.
 */
internal object NewChatState : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(
            selectedCameId = "",
            isAsking = false,
            isLoading = false,
            sceneList = null,
            errorMessage = null,
            categoryList = null,
            messages = emptyList(),
            hasResponse = false,
            responseStepTime = 0f
        )
    }
}
