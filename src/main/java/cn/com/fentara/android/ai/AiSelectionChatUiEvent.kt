/*
 * Events the selection chat UI reacts to: toasts and history lookup.
 */
package cn.com.fentara.android.ai

interface AiSelectionChatUiEvent {

    data class ShowToast(val toast: String) : AiSelectionChatUiEvent

    data class GetHistoryByChatId(val chatId: String) : AiSelectionChatUiEvent
}
