/*
 * Fetches the chat's praise records and publishes them on _likeStateFlow as a map from groupId to
 * submitType.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPostModel

suspend fun AiSelectionChatViewModel.praiseList(chatId: String) {
    val request = AiCarPostModel(chatId = chatId)
    val result = AiCarSelectionRepository.praiseList(request)
    // Records missing either field are dropped. If a groupId repeats, associate keeps the
    // submitType of the later record.
    val map = result.orEmpty()
        .filter { it.groupId != null && it.submitType != null }
        .associate { it.groupId!! to it.submitType!! }
    _likeStateFlow.value = map
}
