/*
 * Renders the text of one comment notification row. The buildContent override chooses a wording
 * for three cases: received, aimed at a named user, or aimed at content. Each wording starts with
 * a prefix colored with R.color.color_848792, followed by the comment text. Holders are made
 * through create, and the content view is capped at two lines.
 */
package cn.com.fentara.android.community.messagecenter.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import cn.com.dalbelia.android.browser.data.entity.getItemContentType
import cn.com.dalbelia.android.browser.databinding.ItemMyNotificationsBinding
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser
import cn.com.fentara.android.community.entity.MyComment
import cn.com.fentara.android.community.messagecenter.adapter.BaseMyNotificationViewHolder
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick
import cn.com.fentara.android.community.util.StringUtils
import com.aliyun.demo.R

class MyCommentViewHolder(
    val binding: ItemMyNotificationsBinding,
    onMyCommentClick: OnMyNotificationClick<MyComment>
) : BaseMyNotificationViewHolder<MyComment>(binding, onMyCommentClick) {

    init {
        binding.content.maxLines = 2
    }

    override fun buildContent(context: Context, item: MyComment): CharSequence {
        val color = ContextCompat.getColor(binding.root.context, R.color.color_848792)
        // HTML labels are stripped first, then tokens matching the pattern are swapped for
        // smileys: four digits in braces, starting with 30, such as {3012}. The result is reused
        // by every branch.
        val sequence = AutoSmileyParser.replace(context, StringUtils.getNoHtmlLabel(item.commentContent), "\\{30[0-9][0-9]\\}")
        // The branches are checked in order, so a received comment never shows toUserNickname.
        return when {
            item.isReceiveComment -> {
                //收到的评论
                buildSpannedString {
                    color(color) { append("评论了你：") }
                    append(sequence)
                }

            }
            item.toUserNickname.isNotBlank() -> {
                //对其他用户的评论
                buildSpannedString {
                    color(color) { append("评论了") }
                    append("@${item.toUserNickname}")
                    // If the type is blank, the "的" part is dropped, giving "评论了@name：" followed
                    // by the text.
                    val type = item.contentType.getItemContentType()
                    if (type.isNotBlank()) {
                        append("的$type")
                    }
                    append("：")
                    append(sequence)
                }
            }
            else -> {
                //对内容本身的评论
                buildSpannedString {
                    color(color) { append("评论了") }
                    // With a blank type this branch yields just "评论了：" before the text.
                    val type = item.contentType.getItemContentType()
                    if (type.isNotBlank()) {
                        append(type)
                    }
                    append("：")
                    append(sequence)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onMyCommentClick: OnMyNotificationClick<MyComment>
        ): MyCommentViewHolder {
            return MyCommentViewHolder(
                ItemMyNotificationsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onMyCommentClick
            )
        }
    }
}
