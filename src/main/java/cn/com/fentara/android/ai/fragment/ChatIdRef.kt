/*
 * Property reference that reads the String chatId of an AiSelectionChatUiState, usable wherever a
 * typed property accessor object is expected.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object ChatIdRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "chatId",
    "getChatId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).chatId
}
