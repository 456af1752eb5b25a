/*
 * Shows one MyAt row using the shared notifications item layout, with its content capped at two
 * lines. The base class binds the row and handles clicks, and this class only supplies the text
 * through buildContent. create inflates the layout without attaching it, because RecyclerView
 * attaches views itself.
 */
package cn.com.fentara.android.community.messagecenter.at.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dalbelia.android.browser.data.entity.getItemContentType
import cn.com.dalbelia.android.browser.databinding.ItemMyNotificationsBinding
import cn.com.fentara.android.community.entity.MyAt
import cn.com.fentara.android.community.messagecenter.adapter.BaseMyNotificationViewHolder
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick

class MyAtViewHolder(
        val binding: ItemMyNotificationsBinding,
        onMyAtClick: OnMyNotificationClick<MyAt>
) : BaseMyNotificationViewHolder<MyAt>(binding, onMyAtClick) {
    init {
        binding.content.maxLines = 2
    }

    override fun buildContent(context: Context, item: MyAt): CharSequence {
        val builder = SpannableStringBuilder()
        // A non-blank content-type label X gives "在X中@了我". A blank label leaves only "@了我".
        item.contentType.getItemContentType().run {
            if(!this.isBlank()) {
                builder.append("在")
                builder.append(this)
                builder.append("中")
            }
        }
        builder.append("@了我")
        // Wraps the builder in an immutable copy, so later edits to the builder cannot change the
        // returned text.
        return SpannedString(builder)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, onMyAtClick: OnMyNotificationClick<MyAt>): MyAtViewHolder {
            val binding = ItemMyNotificationsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyAtViewHolder(binding, onMyAtClick)
        }
    }
}
