/*
 * Shows conversation rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * with DIFF_CALLBACK. Every row uses one holder type, built through
 * MessageCenterConversationViewHolder.create with the same click callback.
 */
package cn.com.fentara.android.community.messagecenter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.fentara.android.community.entity.MessageCenterConversation
import cn.com.fentara.android.community.entity.NewConversation
import cn.com.fentara.android.community.entity.PinCenterConversation

class MessageCenterConversationAdapter(
    private val onMessageCenterConversationClick: OnMessageCenterConversationClick
) : ListAdapter<NewConversation, MessageCenterConversationViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: MessageCenterConversationViewHolder, position: Int) {
        // Rebinding replaces the holder's stored item, so its click reports this row.
        holder.bindTo(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageCenterConversationViewHolder {
        return MessageCenterConversationViewHolder.create(parent, onMessageCenterConversationClick)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewConversation>() {
            override fun areItemsTheSame(
                oldItem: NewConversation,
                newItem: NewConversation
            ): Boolean {
                // Rows are matched by id alone, so different subclasses sharing an id count as the
                // same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NewConversation,
                newItem: NewConversation
            ): Boolean {
                // Equality is compared only between two MessageCenterConversation or two
                // PinCenterConversation; any other pair, ActCenterConversation included, returns
                // false and is rebound on every submitted list.
                if (oldItem is MessageCenterConversation && newItem is MessageCenterConversation) {
                    return oldItem == newItem
                }
                if(oldItem is PinCenterConversation && newItem is PinCenterConversation){
                    return oldItem == newItem
                }
                return false
            }
        }
    }
}
