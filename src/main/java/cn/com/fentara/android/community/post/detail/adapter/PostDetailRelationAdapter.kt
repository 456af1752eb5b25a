/*
 * Shows related entries in a RecyclerView, with ListAdapter diffing each submitted list through
 * DIFF_CALLBACK off the main thread. Every holder is created with the same click callback, and
 * onBindViewHolder hands it the item at its position.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import cn.com.fentara.android.community.entity.PostDetailRelation

class PostDetailRelationAdapter(private val onItemClickListener: (PostDetailRelation) -> Unit) :
    ListAdapter<PostDetailRelation, PostDetailRelationViewHolder>(Companion.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostDetailRelationViewHolder =
        PostDetailRelationViewHolder.create(parent, onItemClickListener)

    override fun onBindViewHolder(holder: PostDetailRelationViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    companion object {
        /**
         * Items are treated as the same entry only when equal as a whole, and their contents as
         * unchanged when their ids match.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostDetailRelation>() {
            override fun areItemsTheSame(oldItem: PostDetailRelation, newItem: PostDetailRelation): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PostDetailRelation, newItem: PostDetailRelation): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
