/*
 * Lists topics in TopicViewHolder rows, each built with the shared TopicClickListener and margin
 * flag. Setting data submits a copy of the list, so the background diff works on a snapshot that
 * the caller cannot change later.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.fentara.android.community.entity.Topic

class TopicAdapter(
    private val showMargin: Boolean = false,
    private val topicClickListener: TopicClickListener,
) : ListAdapter<Topic, TopicViewHolder>(DIFF_CALLBACK) {

    /** 当前话题列表；赋值即刷新 */
    var data: List<Topic>
        get() = currentList
        set(value) = submitList(value.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder.create(parent, topicClickListener, showMargin)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        getItem(position)?.let { holder.bindTo(it) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Topic>() {
            // Rows match by id and rebind when Topic's equals reports any difference.
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Topic, newItem: Topic) =
                oldItem == newItem
        }
    }
}
