/*
 * Creates a server chat for the question, then either streams the answer under the new id or
 * reports the failure and resets.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState

internal suspend fun AiSelectionChatViewModel.createAiChatAction(
    question: String,
    thinkingEnabled: Boolean,
    searchEnabled: Boolean
) {
    val result = AiCarSelectionRepository.createAiChatSuspend(question)
    if (result.data != null && !result.data?.id.isNullOrBlank()) {
        // The chat id is stored in state before the answer stream starts with that same id.
        _viewState.setState(CreateAiChatStateReducer(result.data?.id!!))
        aiAnswerStream(result.data?.id!!, question, thinkingEnabled, searchEnabled)
    } else {
        // A blank message skips the toast, but reset still runs.
        if (result.realMsg.isNotBlank()) {
            _viewEvents.setEvent(AiSelectionChatUiEvent.ShowToast(result.realMsg))
        }
        reset()
    }
}
