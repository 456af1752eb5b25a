/*
 * Reducer that stores the given answer as currentShareInfo in a copy of the state and leaves every
 * other field unchanged.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

internal class SetCurrentShareInfoState(private val data: AiSelectionAnswerModel) :
    (AiSelectionChatUiState) -> AiSelectionChatUiState {
    override fun invoke(state: AiSelectionChatUiState): AiSelectionChatUiState {
        return state.copy(currentShareInfo = data)
    }
}
