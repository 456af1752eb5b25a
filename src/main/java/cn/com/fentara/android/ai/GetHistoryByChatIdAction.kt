/*
 * Loads a chat's history into state, then requests card data for each answer message in it.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.getHistoryByChatIdAction(
    chatId: String,
    viewModel: AiSelectionChatViewModel
) {
    // Skips the load entirely if the scope is already cancelled.
    if (!isActive) return
    val data = AiCarSelectionRepository.getHistory(chatId)
    viewModel._viewState.setState(HistoryLoadedReducer(chatId, data))
    data.filterIsInstance<AiSelectionAnswerModel>().forEach { model ->
        viewModel.modelGetCardData(model)
    }
}
