/*
 * Function object that returns a copy of the chat UI state with isRecognizing set to the given
 * flag.
 */
package cn.com.fentara.android.ai

private class UpdateIsRecognizingLambda(private val isRecognizing: Boolean) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) =
        setState.copy(isRecognizing = isRecognizing)
}
