/*
 * Shows a call conversation as a RecyclerView list of question and answer rows, fed through
 * ListAdapter so that each submitted list is diffed. getItemViewType maps a message's role to 0 or
 * 1. onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts the item
 * to the model that holder expects. Items with role "user" must therefore be
 * AiSelectionQuestionModel and all others AiSelectionAnswerModel, or the cast fails.
 */
package cn.com.fentara.android.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionCallAnswerBinding
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionCallQuestionBinding
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel

class AiSelectionCallAdapter :
    ListAdapter<AiSelectionMessageModel, RecyclerView.ViewHolder>(DiffConfig()) {
    /**
     * The methods below compare against the literals 0 and 1 directly, so these constants must
     * keep those values.
     */
    companion object {
        const val TYPE_ANSWER = 1
        const val TYPE_QUESTION = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 falls through to the answer layout.
        return if (viewType == (0)) {
            // 创建问题布局
            val binding = ItemAiSelectionCallQuestionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CallQuestionViewHolder(binding)
        } else {
            // 创建回答布局
            val binding = ItemAiSelectionCallAnswerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CallAnswerViewHolder(binding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, a "user" message reported type 0, so the holder here is a
        // CallQuestionViewHolder and the item is cast to AiSelectionQuestionModel. A holder of any
        // other class is left unbound.
        val item = getItem(position)
        when (holder) {
            is CallQuestionViewHolder -> holder.bind(item as AiSelectionQuestionModel)
            is CallAnswerViewHolder -> holder.bind(item as AiSelectionAnswerModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison is exact and case-sensitive; every role except "user" gives 1.
        return if (getItem(position).role == ("user")) 0 else 1
    }

    class DiffConfig : DiffUtil.ItemCallback<AiSelectionMessageModel>() {
        override fun areItemsTheSame(
            oldItem: AiSelectionMessageModel, newItem: AiSelectionMessageModel
        ): Boolean {
            // Questions are matched by text and answers by created_at, and mixed pairs never
            // match. Two questions with equal text count as one item, so areContentsTheSame then
            // decides whether it is rebound.
            return if (oldItem is AiSelectionQuestionModel && newItem is AiSelectionQuestionModel) {
                oldItem.question == newItem.question
            } else if (oldItem is AiSelectionAnswerModel && newItem is AiSelectionAnswerModel) {
                oldItem.created_at == newItem.created_at
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: AiSelectionMessageModel, newItem: AiSelectionMessageModel
        ): Boolean {
            // This relies on the models' equals.
            return oldItem == newItem
        }
    }

}
