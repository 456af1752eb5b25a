/*
 * Reducer for a failed question-list request. It records the error and sets both the scene and
 * category lists to null, so no earlier results remain.
 */
package cn.com.fentara.android.ai

internal class SetQuestionListErrorState(
    private val error: Throwable
) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(
            sceneList = null,
            requestQuestionListError = error,
            categoryQuestionList = null
        )
    }
}
