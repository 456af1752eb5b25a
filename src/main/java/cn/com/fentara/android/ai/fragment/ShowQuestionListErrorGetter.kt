/*
 * Singleton selector that returns the question-list error flag from a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState

internal object ShowQuestionListErrorGetter : Function1<AiSelectionChatUiState, Boolean> {
    override fun invoke(it: AiSelectionChatUiState) = it.showQuestionListError
}
