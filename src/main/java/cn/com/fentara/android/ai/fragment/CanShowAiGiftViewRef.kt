/*
 * Property reference for the canShowAiGiftView Boolean of AiSelectionChatUiState.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object CanShowAiGiftViewRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "canShowAiGiftView",
    "getCanShowAiGiftView()Z",
    0
) {
    /**
     * The Boolean comes back boxed, since get must return Any?.
     */
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).canShowAiGiftView
}
