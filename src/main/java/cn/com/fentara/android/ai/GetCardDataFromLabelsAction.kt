/*
 * Fetches card data for every label concurrently and merges the non-null results into the answer's
 * card map. It then writes that answer back into the current message list while holding the view
 * model's UI mutex.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.getCardDataFromLabelsAction(
    labels: List<String>,
    model: AiSelectionAnswerModel,
    viewModel: AiSelectionChatViewModel
) {
    if (!isActive) return
    val cardDataMap = labels.map {
        async {
            cardDataEntry(it, model)
        }
    }.awaitAll().mapNotNull { (label, data) -> data?.let { label to it } }.toMap()

    // Newly fetched entries replace existing entries that have the same label.
    val map = model.cardDataMap.toMutableMap().apply { putAll(cardDataMap) }
    val list = viewModel._viewState.value.models
    // The answer is matched by created_at, and the last match wins; with no match the function
    // returns without changing state.
    val index = list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == model.created_at }
    if (index == -1) return
    val target = list[index] as AiSelectionAnswerModel? ?: return

    viewModel.uiMutex.withLock {
        val list1 = list.toMutableList()
        list1[index] = target.copy(cardDataMap = map)

        viewModel._viewState.setState(AddMessageModelReducer(list1))
    }
}
