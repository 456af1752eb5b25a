/*
 * Observer callback that forwards each bottom bar state it receives to the bound bar's
 * updateState.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.widget.AiChatBottomBar

internal class ObserverUpdateState(val bottomBar: AiChatBottomBar) :
    (AiChatBottomBar.AiCharBottomBarUiState) -> Unit {
    override fun invoke(state: AiChatBottomBar.AiCharBottomBarUiState) {
        bottomBar.updateState(state)
    }
}
