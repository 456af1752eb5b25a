/*
 * Function object that returns a copy of the chat UI state with showLoading set to the given flag.
 */
package cn.com.fentara.android.ai

private class UpdateLoadingLambda(private val loading: Boolean) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) =
        setState.copy(showLoading = loading)
}
