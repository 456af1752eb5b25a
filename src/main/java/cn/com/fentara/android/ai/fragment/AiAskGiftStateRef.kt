/*
 * Reads the aiAskGiftState property of an AiSelectionChatUiState through a property reference
 * object.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object AiAskGiftStateRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "aiAskGiftState",
    "getAiAskGiftState()Lcn/com/fentara/android/ai/widget/AiAskGiftState;",
    0
) {
    /**
     * A receiver of any other type fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).aiAskGiftState
}
