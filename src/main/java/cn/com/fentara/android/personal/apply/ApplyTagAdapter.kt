/*
 * Shows ApplyTag items as selectable views and passes the clicked tag to the callback given to the
 * constructor. A DiffUtil callback identifies items by tagId and compares their contents by
 * equality. Because of this, a tag whose selection or availability changes is rebound in place
 * rather than replaced. Each holder installs one click listener and reads the tag bound at the
 * moment of the click.
 */
package cn.com.fentara.android.personal.apply

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemApplyTagBinding
import cn.com.fentara.android.personal.apply.data.ApplyTag

class ApplyTagAdapter(private val onTagClick: (ApplyTag) -> Unit) :
    ListAdapter<ApplyTag, ApplyTagAdapter.ApplyTagViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ApplyTag>() {
            override fun areItemsTheSame(oldItem: ApplyTag, newItem: ApplyTag): Boolean {
                // Two items are treated as the same row whenever their tagId matches, whatever
                // their other fields hold.
                return oldItem.tagId == newItem.tagId
            }

            override fun areContentsTheSame(oldItem: ApplyTag, newItem: ApplyTag): Boolean {
                // Uses full equality, so a change to isSelected or canSelect triggers a rebind of
                // that row.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyTagViewHolder {
        return ApplyTagViewHolder(
            ItemApplyTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onTagClick
        )
    }

    override fun onBindViewHolder(holder: ApplyTagViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ApplyTagViewHolder(
        private val binding: ItemApplyTagBinding,
        private val onTagClick: (ApplyTag) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is null until the first bind, so a click before then is ignored.
         */
        private var curItem: ApplyTag? = null
        init {
            // The listener is set once per holder rather than on each bind, and it reads curItem
            // so that a recycled holder reports its current tag.
            binding.root.setOnClickListener {
                curItem?.let { onTagClick(it) }
            }
        }

        fun bindTo(item: ApplyTag) {
            curItem = item
            binding.root.text = item.tagName
            binding.root.isSelected = item.isSelected
            // A disabled view does not dispatch clicks, so tags with canSelect false never reach
            // onTagClick.
            binding.root.isEnabled = item.canSelect
        }
    }
}
