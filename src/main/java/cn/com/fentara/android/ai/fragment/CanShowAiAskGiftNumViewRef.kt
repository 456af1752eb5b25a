/*
 * Property reference that reads the Boolean canShowAiAskGiftNumView flag from an
 * AiSelectionChatUiState; the Z descriptor marks a primitive boolean getter.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object CanShowAiAskGiftNumViewRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "canShowAiAskGiftNumView",
    "getCanShowAiAskGiftNumView()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).canShowAiAskGiftNumView
}
