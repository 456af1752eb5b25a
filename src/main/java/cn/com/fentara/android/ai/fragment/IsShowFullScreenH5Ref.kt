/*
 * Property reference for isShowFullScreenH5 on AiSelectionChatUiState; its is-prefixed name is
 * also the getter name in the descriptor.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object IsShowFullScreenH5Ref : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "isShowFullScreenH5",
    "isShowFullScreenH5()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).isShowFullScreenH5
}
