/*
 * Reducer that sets fullH5Url to the given URL. HideFullScreenH5State clears it again.
 */
package cn.com.fentara.android.ai

internal class ShowFullScreenH5State(private val url: String) :
    (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(fullH5Url = url)
    }
}
