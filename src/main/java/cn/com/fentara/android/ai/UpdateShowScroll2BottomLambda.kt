/*
 * Function object that returns a copy of the chat UI state with showScroll2Bottom set to the given
 * flag.
 */
package cn.com.fentara.android.ai

private class UpdateShowScroll2BottomLambda(private val show: Boolean) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) =
        setState.copy(showScroll2Bottom = show)
}
