/*
 * Binds one comment or like notification to the shared item layout and passes taps back to a
 * caller-supplied callback. The click listeners are set once in init and read currentItem only
 * when tapped, so a recycled holder reports the item from its latest bindTo. Subclasses must build
 * the main text in buildContent and may override buildRefer, which by default renders the item's
 * HTML content with smileys replaced.
 */
package cn.com.fentara.android.community.messagecenter.adapter

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemMyNotificationsBinding
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser
import cn.com.fentara.android.community.entity.MyNotificationsItem
import com.bumptech.glide.Glide

/**
 *
 * 我的评论，点赞显示的ViewHolder
 *
 */
abstract class BaseMyNotificationViewHolder<T: MyNotificationsItem>(
    private val binding: ItemMyNotificationsBinding,
    private val onMyNotificationClick: OnMyNotificationClick<T>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val userListener = View.OnClickListener {
            // A tap before any bindTo finds no item and does nothing.
            val item = currentItem ?: return@OnClickListener
            onMyNotificationClick.onClick(
                item,
                MyNotificationClickType.ToUserPage(
                    item.userId?.toString()
                )
            )
        }
        binding.avatar.setOnClickListener(userListener)
        binding.name.setOnClickListener(userListener)
        //点击View进入详情
        binding.root.setOnClickListener {
            val item = currentItem ?: return@setOnClickListener
            onMyNotificationClick.onClick(item, MyNotificationClickType.ToDetail)
        }
    }

    /**
     * This initializer runs after the init block, which does not matter because the listeners read
     * it only when clicked.
     */
    protected var currentItem: T? = null
    fun bindTo(item: T) {
        currentItem = item
        binding.avatar.setAvatar(item.userAvatar, item.userIcon)
        binding.name.text = item.userName
        binding.time.text = item.time
        binding.imageContainer.isVisible = item.image.isNotBlank()
        Glide.with(binding.image).load(item.image).into(binding.image)
        binding.playIcon.isVisible = item.isVideo
        binding.content.text = buildContent(binding.content.context, item)
        // Visibility follows the built text, so a subclass returning blank text hides the content
        // view.
        binding.content.isVisible = binding.content.text.isNotBlank()
        binding.refer.text = buildRefer(binding.refer.context, item)
        binding.refer.isVisible = binding.refer.text.isNotBlank()
    }

    abstract fun buildContent(context: Context, item: T): CharSequence

    open fun buildRefer(context: Context, item: T): CharSequence {
        // Paragraphs are separated by a single line break rather than a blank line before smileys
        // are substituted.
        val referText = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        return AutoSmileyParser.replace(context, referText)
    }
}
