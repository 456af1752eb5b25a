/*
 * Singleton selector that returns the loading flag from a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState

internal object ShowLoadingGetter : Function1<AiSelectionChatUiState, Boolean> {
    override fun invoke(it: AiSelectionChatUiState) = it.showLoading
}
