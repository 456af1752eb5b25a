/*
 * Reducer that sets hasResponse to the constructor value. ClearHasResponseState always sets it to
 * false.
 */
package cn.com.fentara.android.ai

internal class SetHasResponseState(private val hasResponse: Boolean) :
    (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(previousState: AiSelectionChatUiState): AiSelectionChatUiState {
        return previousState.copy(hasResponse = hasResponse)
    }
}
