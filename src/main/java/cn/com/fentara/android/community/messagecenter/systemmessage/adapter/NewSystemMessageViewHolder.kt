/*
 * Renders one system message row with avatar, sender name, time and an HTML body. bindTo converts
 * the body and swaps every URLSpan for a colored click span from buildItemClick, so a tap both
 * navigates and reports a statistics event. The LinkMovementMethod set in init is what makes those
 * spans respond to taps.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemNewSystemMessageBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.entity.NewSystemMessage
import cn.com.fentara.android.community.util.CommunitySensorHelper

class NewSystemMessageViewHolder(
    val binding: ItemNewSystemMessageBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var currentItem: NewSystemMessage? = null

    init {
        binding.content.movementMethod = LinkMovementMethod()
    }

    fun bindTo(item: NewSystemMessage) {
        currentItem = item
        binding.avatar.setAvatar(item.userAvatar, item.userIcon)
        binding.title.text = item.userName
        binding.time.text = item.time
        // Newlines become <br/> first because HTML parsing treats a raw newline as plain
        // whitespace, so line breaks would otherwise be lost.
        val text = HtmlCompat.fromHtml(
            item.content.replace("\n", "<br/>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // A mutable span copy is needed so the URLSpans can be removed and replaced below.
        val spannableString = SpannableString.valueOf(text)

        //单独处理超链接,增加统计信息
        spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { urlSpan ->
            val start = spannableString.getSpanStart(urlSpan)
            val end = spannableString.getSpanEnd(urlSpan)
            val clickSpan = ColorClickSpan(Color.parseColor("#4F7CAE"), buildItemClick(urlSpan, item))
            // The URLSpan is removed so its own click handling does not open the link a second
            // time; the new span covers the same start..end range.
            spannableString.removeSpan(urlSpan)
            spannableString.setSpan(clickSpan, start, end, 0)
        }
        binding.content.text = spannableString
    }

    private fun buildItemClick(urlSpan: URLSpan, item: NewSystemMessage): View.OnClickListener {
        return View.OnClickListener {
            val url = urlSpan.url
            // Prefix checks run in order; an http or https link becomes "url", and anything
            // unmatched falls into the last bucket.
            val type = when {
                url.startsWith("pcautobrowser://postDetail") -> "动态"
                url.startsWith("pcautobrowser://topicDetail") -> "话题"
                url.startsWith("pcautobrowser://clubDetail") -> "社区"
                url.startsWith("http") -> "url"
                else -> "其他"
            }
            val loadUrl = if (type == "动态") {
                //动态需要添加来源
                UrlBuilder.url(url).param("sourcePage", "消息中心-系统通知").build()
            } else {
                url
            }
            // If no activity can be found from the context, navigation is skipped, but the click
            // is still reported below.
            binding.root.context.getActivity()?.let {
                AppUriJumpUtils.dispatchByUrl(it, null, loadUrl)
            }
            //神策统计
            CommunitySensorHelper.dalbeLiaSysNoticePageElementClick(
                type,
                item.id.toString(),
                item.description,
                "点击链接"
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): NewSystemMessageViewHolder {
            val binding = ItemNewSystemMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NewSystemMessageViewHolder(binding)
        }
    }
}
