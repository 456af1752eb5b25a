/*
 * Reducer that stores the pending red-envelope model. getRedEnvelopePending passes it to setState
 * even when the model is null, which clears the field.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeModel

internal class SetRedEnvelopePendingState(
    private val data: AiRedEnvelopeModel?
) : (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(redEnvelopeModel = data)
    }
}
