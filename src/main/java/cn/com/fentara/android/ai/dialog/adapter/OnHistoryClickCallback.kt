/*
 * Receives the chat id of a tapped history or search row.
 */
package cn.com.fentara.android.ai.dialog.adapter

interface OnHistoryClickCallback {
    fun onHistoryClick(chatId: String)
}
