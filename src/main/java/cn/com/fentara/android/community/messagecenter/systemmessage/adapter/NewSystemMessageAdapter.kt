/*
 * Feeds paged system messages into a RecyclerView. Rows are built by
 * NewSystemMessageViewHolder.create and filled through bindTo. The diff callback lets the paging
 * adapter redraw only the rows that changed when new pages arrive.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import cn.com.fentara.android.community.entity.NewSystemMessage

/**
 * 新的系统消息
 */
class NewSystemMessageAdapter :
    PagingDataAdapter<NewSystemMessage, NewSystemMessageViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: NewSystemMessageViewHolder, position: Int) {
        // Items can be null for placeholders that are not yet loaded; the row then keeps whatever
        // it showed before.
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewSystemMessageViewHolder =
        NewSystemMessageViewHolder.create(parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewSystemMessage>() {
            override fun areItemsTheSame(oldItem: NewSystemMessage, newItem: NewSystemMessage) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NewSystemMessage, newItem: NewSystemMessage) =
                oldItem == newItem
        }
    }
}
