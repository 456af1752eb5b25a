/*
 * Answer updater that returns a copy of the given answer with its thinking-expanded flag changed.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

internal class ExpandOrCollapseThinking(private val model: AiSelectionAnswerModel) :
    Function1<AiSelectionAnswerModel, AiSelectionAnswerModel> {
    override fun invoke(it: AiSelectionAnswerModel): AiSelectionAnswerModel {
        // The new flag is the inverse of the captured model's flag, not of the flag on it; if
        // model was expanded, every call returns a collapsed copy.
        return it.copy(isThinkingExpand = !model.isThinkingExpand)
    }
}
