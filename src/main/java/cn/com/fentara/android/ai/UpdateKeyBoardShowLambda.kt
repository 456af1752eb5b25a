/*
 * Function object that returns a copy of the chat UI state with isKeyBoardShow set to the given
 * flag.
 */
package cn.com.fentara.android.ai

private class UpdateKeyBoardShowLambda(private val show: Boolean): (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(setState: AiSelectionChatUiState) =
        setState.copy(isKeyBoardShow = show)
}
