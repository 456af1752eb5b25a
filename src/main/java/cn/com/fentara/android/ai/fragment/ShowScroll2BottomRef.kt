/*
 * Property reference for the showScroll2Bottom Boolean of AiSelectionChatUiState; get throws
 * ClassCastException for any other receiver type.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object ShowScroll2BottomRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "showScroll2Bottom",
    "getShowScroll2Bottom()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).showScroll2Bottom
}
