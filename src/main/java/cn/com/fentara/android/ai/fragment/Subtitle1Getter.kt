/*
 * Singleton selector that returns the subtitle1 text from a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState

internal object Subtitle1Getter : Function1<AiSelectionChatUiState, String> {
    override fun invoke(it: AiSelectionChatUiState) = it.subtitle1
}
