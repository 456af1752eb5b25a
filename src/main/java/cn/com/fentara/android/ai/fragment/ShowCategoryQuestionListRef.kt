/*
 * Property reference that reads the Boolean showCategoryQuestionList flag of an
 * AiSelectionChatUiState, boxing it on return from get.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object ShowCategoryQuestionListRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "showCategoryQuestionList",
    "getShowCategoryQuestionList()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).showCategoryQuestionList
}
