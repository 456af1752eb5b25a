/*
 * Reducer that replaces redPackListModel with the given list model. A null argument clears the
 * field.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel

internal class SetRedPackListState(
    private val data: AiRedEnvelopeListModel?
) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(redPackListModel = data)
    }
}
