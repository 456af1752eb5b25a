/*
 * Stateless singleton selector that reads the bottom bar sub-state out of a chat UI state.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.widget.AiChatBottomBar

internal object BottomBarStateGetter :
    Function1<AiSelectionChatUiState, AiChatBottomBar.AiCharBottomBarUiState> {
    override fun invoke(it: AiSelectionChatUiState) = it.bottomBarState
}
