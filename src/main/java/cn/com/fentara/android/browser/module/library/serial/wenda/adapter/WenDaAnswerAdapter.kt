/*
 * Shows a list of AskOtherAnswer items in a RecyclerView, one comment row each, and lets
 * ListAdapter diff every submitted list against the current one so only changed rows are rebound.
 */
package cn.com.fentara.android.browser.module.library.serial.wenda.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import cn.com.dalbelia.android.browser.databinding.ItemCarSerialAskOtherCommentBinding
import cn.com.fentara.android.browser.model.AskOtherAnswer

class WenDaAnswerAdapter : ListAdapter<AskOtherAnswer, WenDaAnswerViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WenDaAnswerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemCarSerialAskOtherCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return WenDaAnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WenDaAnswerViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<AskOtherAnswer>() {
        override fun areItemsTheSame(oldItem: AskOtherAnswer, newItem: AskOtherAnswer): Boolean {
            // Matching ids mean the same answer, so a reordered list moves rows instead of
            // recreating them.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AskOtherAnswer, newItem: AskOtherAnswer): Boolean {
            // Relies on AskOtherAnswer's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }
}
