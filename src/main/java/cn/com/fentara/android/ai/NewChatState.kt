/*
 * Reducer that resets the per-chat fields: chatId, models, the question lists and their error, the
 * asking, loading and response flags, and progress. Fields not listed here, such as share info and
 * red-envelope data, are kept.
 */
package cn.com.fentara.android.ai

internal object NewChatState : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(
            chatId = "",
            isAsking = false,
            showLoading = false,
            sceneList = null,
            requestQuestionListError = null,
            categoryQuestionList = null,
            models = emptyList(),
            hasResponse = false,
            redPocketProgress = 0f
        )
    }
}
