/*
 * Singleton selector that returns the config tip string from a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState

internal object ConfigTipGetter : Function1<AiSelectionChatUiState, String> {
    override fun invoke(it: AiSelectionChatUiState) = it.configTip
}
