/*
 * Property reference that reads redPackListModel, an AiRedEnvelopeListModel, from
 * AiSelectionChatUiState.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object RedPackListModelRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "redPackListModel",
    "getRedPackListModel()Lcn/com/fentara/android/ai/model/AiRedEnvelopeListModel;",
    0
) {
    /**
     * Casting the receiver fails with ClassCastException for any other type.
     */
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).redPackListModel
}
