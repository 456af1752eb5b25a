/*
 * Singleton selector that returns one tip string field from a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState

internal object DeepSeekTipGetter : Function1<AiSelectionChatUiState, String> {
    override fun invoke(it: AiSelectionChatUiState) = it.deepSeekTip
}
