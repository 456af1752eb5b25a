/*
 * Feedback callback bound to one answer: on submit it marks that answer as disliked and then sends
 * the chosen items with it, and an empty set still triggers both calls.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.dialog.AIChooseCarFeedbackCallback
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

class BadClickFeedbackCallback(
    private val fragment: AiSelectionChatFragment,
    private val model: AiSelectionAnswerModel
) : AIChooseCarFeedbackCallback {
    override fun onFeedback(items: Set<String>) {
        fragment.viewModel.dislike(model)
        fragment.viewModel.feedback(items, model)
    }
}
