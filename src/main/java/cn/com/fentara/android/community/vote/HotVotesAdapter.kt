/*
 * Shows hot votes in a RecyclerView through ListAdapter. Each row inflates an ItemHotVoteBinding
 * in onCreateViewHolder and is filled by HotVotesViewHolder.bindTo, while DIFF_CALLBACK decides
 * which rows submitted lists change.
 */
package cn.com.fentara.android.community.vote

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import cn.com.dalbelia.android.browser.databinding.ItemHotVoteBinding

class HotVotesAdapter :
    ListAdapter<HotVoteModel, HotVotesViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotVotesViewHolder {
        val binding = ItemHotVoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotVotesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotVotesViewHolder, position: Int) {
        val item = getItem(position)
        item?.let(holder::bindTo)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HotVoteModel>() {
            override fun areItemsTheSame(
                oldItem: HotVoteModel,
                newItem: HotVoteModel
            ): Boolean {
                // Matching ids let a row keep its place across list updates, so only changed rows
                // are rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HotVoteModel,
                newItem: HotVoteModel
            ): Boolean {
                // Content equality uses HotVoteModel's equals, so any differing field triggers a
                // rebind.
                return oldItem == newItem
            }
        }
    }
}
