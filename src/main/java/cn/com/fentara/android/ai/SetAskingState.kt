/*
 * Reducer that copies the state with isAsking set to the value given to the constructor.
 */
package cn.com.fentara.android.ai

internal class SetAskingState(private val isAsking: Boolean) :
    (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(it: AiSelectionChatUiState): AiSelectionChatUiState {
        return it.copy(isAsking = isAsking)
    }

}
