/*
 * Property reference returning the showSceneList Boolean of an AiSelectionChatUiState; get casts
 * its receiver to that type first.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object ShowSceneListRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "showSceneList",
    "getShowSceneList()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).showSceneList
}
