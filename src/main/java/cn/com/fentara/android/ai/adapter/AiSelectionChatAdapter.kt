/*
 * Renders the chat conversation as a RecyclerView of question and answer rows, diffed by
 * ListAdapter when a new list is submitted. The OperateCallbacks passed to the constructor is
 * handed to every holder this adapter creates, so all rows receive the same callbacks object.
 * getItemViewType turns role into 0 or 1, onCreateViewHolder picks the layout from that number,
 * and onBindViewHolder casts to the matching model. As a result, "user" messages must be
 * AiSelectionQuestionModel and all others AiSelectionAnswerModel.
 */
package cn.com.fentara.android.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionChatAnswerBinding
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionChatQuestionBinding
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel

class AiSelectionChatAdapter constructor(
    val callbacks: OperateCallbacks
) : ListAdapter<AiSelectionMessageModel, RecyclerView.ViewHolder>(DiffConfig()) {
    companion object {
        const val TYPE_ANSWER = 1
        const val TYPE_QUESTION = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 means a question row; every other value, TYPE_ANSWER included, inflates an answer row.
        return if (viewType == (0)) {
            val inflate = ItemAiSelectionChatQuestionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            QuestionViewHolder(inflate, callbacks)
        } else {
            val inflate = ItemAiSelectionChatAnswerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AnswerViewHolder(inflate, callbacks)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder created for type 0 gets the item cast to AiSelectionQuestionModel, so a
        // mismatch between role and model class throws here.
        val item = getItem(position)
        when (holder) {
            is QuestionViewHolder -> holder.bind(item as AiSelectionQuestionModel)
            is AnswerViewHolder -> holder.bind(item as AiSelectionAnswerModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "user" gives 0; a role that differs in case still maps to an
        // answer row.
        return if (getItem(position).role == ("user")) 0 else 1
    }
    class DiffConfig : DiffUtil.ItemCallback<AiSelectionMessageModel>() {
        override fun areItemsTheSame(
            oldItem: AiSelectionMessageModel,
            newItem: AiSelectionMessageModel
        ): Boolean {
            // Identity is the text for questions and created_at for answers, and mixed pairs never
            // match. Two answers with the same created_at are treated as one item.
            return if (oldItem is AiSelectionQuestionModel && newItem is AiSelectionQuestionModel) {
                oldItem.question == newItem.question
            } else if (oldItem is AiSelectionAnswerModel && newItem is AiSelectionAnswerModel) {
                oldItem.created_at == newItem.created_at
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: AiSelectionMessageModel,
            newItem: AiSelectionMessageModel
        ): Boolean {
            // Once two items are matched, this check on the models' equals decides whether the row
            // is rebound.
            return oldItem == newItem
        }
    }
}
