/*
 * Renders one conversation row with avatar, name, unread badge, last message and time. bindTo
 * stores the item and picks avatar and message handling by its concrete subtype, while the
 * listener set once in init passes the stored item to the callback. create inflates the row layout
 * without attaching it to the parent.
 */
package cn.com.fentara.android.community.messagecenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemMessageCenterConversationBinding
import cn.com.fentara.android.common.rongyun.messageCenter2CharSequence
import cn.com.fentara.android.common.rongyun.salesMessage2CharSequence
import cn.com.fentara.android.common.rongyun.unReadCountFormat
import cn.com.fentara.android.community.entity.ActCenterConversation
import cn.com.fentara.android.community.entity.MessageCenterConversation
import cn.com.fentara.android.community.entity.NewConversation
import cn.com.fentara.android.community.entity.PinCenterConversation

class MessageCenterConversationViewHolder(val binding: ItemMessageCenterConversationBinding, private val onMessageCenterConversationClick: OnMessageCenterConversationClick) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // A tap before any bindTo finds no item and does nothing.
            val item = currentItem ?: return@setOnClickListener
            onMessageCenterConversationClick.onClick(item)
        }
    }

    private var currentItem: NewConversation? = null
    fun bindTo(item: NewConversation) {
        currentItem = item
        // MessageCenterConversation and PinCenterConversation load the avatar from userAvatar and
        // userIcon; ActCenterConversation passes userAvatar to setAvatarWithRes instead.
        if (item is MessageCenterConversation) {
            binding.avatar.setAvatar(item.userAvatar, item.userIcon)
        }
        if (item is PinCenterConversation) {
            binding.avatar.setAvatar(item.userAvatar, item.userIcon)
        }
        if (item is ActCenterConversation) {
            binding.avatar.setAvatarWithRes(item.userAvatar)
        }
        binding.name.text = item.userName
        binding.count.text = item.unReadCount.unReadCountFormat()
        // The badge text is always set, but the badge shows only for a count above zero.
        binding.count.isVisible = item.unReadCount > 0
        // ActCenterConversation's lastMessage is shown as is; the other two are converted with the
        // target TextView, one by messageCenter2CharSequence and one by salesMessage2CharSequence.
        when (item) {
            is MessageCenterConversation -> {
                binding.message.text = item.lastMessage.messageCenter2CharSequence(binding.message)
            }
            is ActCenterConversation -> {
                binding.message.text = item.lastMessage
            }
            is PinCenterConversation -> {
                binding.message.text = item.lastMessage.salesMessage2CharSequence(binding.message)
            }
        }
        binding.time.text = item.showCreateAt
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onMessageCenterConversationClick: OnMessageCenterConversationClick
        ): MessageCenterConversationViewHolder {
            val binding = ItemMessageCenterConversationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MessageCenterConversationViewHolder(binding, onMessageCenterConversationClick)
        }
    }
}
