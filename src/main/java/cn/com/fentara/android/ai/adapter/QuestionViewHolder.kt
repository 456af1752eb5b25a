/*
 * Shows a question row and passes long presses on non-blank question text to the callbacks.
 */
package cn.com.fentara.android.ai.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionChatQuestionBinding
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel

class QuestionViewHolder(
    private val binding: ItemAiSelectionChatQuestionBinding,
    val callbacks: OperateCallbacks,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.questionTv.setOnLongClickListener {
            val question = binding.questionTv.text.toString()
            if (question.isNotBlank()) callbacks.onQuestionLongClick(it, question)
            // Returning false leaves the long click unconsumed, so the view's own long-press
            // handling still runs.
            false
        }
    }

    fun bind(model: AiSelectionQuestionModel) {
        binding.questionTv.text = model.question
    }
}
