/*
 * Reducer that copies the state with fullH5Url set to an empty string, undoing
 * ShowFullScreenH5State.
 */
package cn.com.fentara.android.ai

internal object HideFullScreenH5State : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(fullH5Url = "")
    }
}
