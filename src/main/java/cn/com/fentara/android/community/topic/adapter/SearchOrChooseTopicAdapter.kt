/*
 * Shows a paged list of topics that a user searches or picks, creating each row's view holder with
 * the shared click callback. PagingDataAdapter diffs new pages with DIFF_CALLBACK: rows are
 * matched by topic id and rebound only when the new Topic is no longer equal to the old one.
 */
package cn.com.fentara.android.community.topic.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.community.entity.Topic

class SearchOrChooseTopicAdapter(
    private val onTopicClickListener: (Topic) -> Unit
) : PagingDataAdapter<Topic, SearchOrChooseTopicViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchOrChooseTopicViewHolder {
        return SearchOrChooseTopicViewHolder.create(parent, onTopicClickListener)
    }

    override fun onBindViewHolder(holder: SearchOrChooseTopicViewHolder, position: Int) {
        val item = getItem(position)
        // getItem gives null for a placeholder that has not loaded yet; such a row is not bound
        // and keeps its previous content.
        item?.let {
            holder.bindTo(item)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Topic>() {
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean =
                oldItem == newItem
        }
    }
}
