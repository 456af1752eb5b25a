/*
 * Builds the one-line text for a like notification row. create inflates the row layout and hands
 * the binding and click callback to the base holder, and this class supplies only the content text
 * through buildContent.
 */
package cn.com.fentara.android.community.messagecenter.like.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dalbelia.android.browser.data.entity.getItemContentType
import cn.com.dalbelia.android.browser.databinding.ItemMyNotificationsBinding
import cn.com.fentara.android.community.entity.MyLike
import cn.com.fentara.android.community.messagecenter.adapter.BaseMyNotificationViewHolder
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick

class MyLikeViewHolder(
    binding: ItemMyNotificationsBinding,
    onMyLikeClick: OnMyNotificationClick<MyLike>,
) : BaseMyNotificationViewHolder<MyLike>(binding, onMyLikeClick) {

    init {
        // Each like row shows at most one line of content, whatever the text length.
        binding.content.maxLines = 1
    }

    override fun buildContent(
        context: Context,
        item: MyLike,
    ): CharSequence {
        // Without a content type the row text is empty.
        val contentType = item.contentType ?: return ""
        val itemContentType = contentType.getItemContentType()
        // A null or blank nickname drops the mention. For nickname "Amy" the text becomes 点赞了@Amy的
        // followed by the type; without a nickname it is 点赞了 followed directly by the type.
        val quoted =
            if (item.toUserNickname.isNullOrBlank()) "" else "@${item.toUserNickname}的"
        // A like received by the user uses the second-person form and ignores the nickname.
        return if (item.isReceiveLike) {
            "点赞了你的$itemContentType"
        } else {
            "点赞了$quoted$itemContentType"
        }
    }


    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onMyLikeClick: OnMyNotificationClick<MyLike>,
        ): MyLikeViewHolder {
            // Inflated with attachToParent false because RecyclerView attaches the row itself.
            val binding = ItemMyNotificationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyLikeViewHolder(binding, onMyLikeClick)
        }
    }
}
