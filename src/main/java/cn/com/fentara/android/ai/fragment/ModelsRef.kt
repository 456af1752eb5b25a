/*
 * Property reference that returns the models list of an AiSelectionChatUiState; the descriptor
 * gives only the raw java.util.List type.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object ModelsRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "models",
    "getModels()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).models
}
