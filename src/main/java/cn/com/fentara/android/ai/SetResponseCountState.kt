/*
 * Reducer that writes the given count into redPocketProgress. NewChatState resets this field to
 * 0f.
 */
package cn.com.fentara.android.ai

internal class SetResponseCountState(private val count: Float) :
    (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(previousState: AiSelectionChatUiState): AiSelectionChatUiState {
        return previousState.copy(redPocketProgress = count)
    }
}
