/*
 * Function object that returns a copy of the chat UI state with bottomBarMode set to the given
 * mode.
 */
package cn.com.fentara.android.ai

private class UpdateInputModeLambda(private val mode: Int) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) =
        setState.copy(bottomBarMode = mode)
}
