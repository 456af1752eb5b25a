/*
 * Feeds paged Topic results into ChooseTopicViewHolder rows, giving each new holder the same click
 * callback.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.community.entity.Topic

class ChooseTopicAdapter(
    private val onTopicClickListener: (Topic) -> Unit,
) : PagingDataAdapter<Topic, ChooseTopicViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTopicViewHolder {
        return ChooseTopicViewHolder.create(parent, onTopicClickListener)
    }

    override fun onBindViewHolder(holder: ChooseTopicViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page has not loaded yet, so that row is
        // left unbound.
        getItem(position)?.let { holder.bindTo(it) }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Topic>() {
            // Rows match by id; contents compare with Topic's equals, so a changed field rebinds
            // the row.
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Topic, newItem: Topic) =
                oldItem == newItem
        }
    }

}
