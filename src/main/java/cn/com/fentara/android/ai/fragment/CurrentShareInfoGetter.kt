/*
 * Singleton selector that returns the current share answer from a chat UI state, which may be
 * null.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

internal object CurrentShareInfoGetter : Function1<AiSelectionChatUiState, AiSelectionAnswerModel?> {
    override fun invoke(it: AiSelectionChatUiState) = it.currentShareInfo
}
