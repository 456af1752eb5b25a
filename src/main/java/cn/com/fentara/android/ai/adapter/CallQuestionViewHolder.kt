package cn.com.fentara.android.ai.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionCallQuestionBinding
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel

/**
 * 语音通话页里用户问题的一行，只显示问题文字。
 */
class CallQuestionViewHolder(
    private val binding: ItemAiSelectionCallQuestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: AiSelectionQuestionModel) {
        binding.questionTv.text = model.question
    }
}
