/*
 * Builds the text shown for a comment and locates comments in a list. buildCommentContent turns
 * raw content into text with custom user tags, replaces each AtUserSpan with a colored clickable
 * span that opens that user's page, then passes the result through convertCallback when one is
 * set. getCommentIndex maps a comment to its top-level index and, for replies, its index among the
 * parent's replies.
 */
package cn.com.dalbelia.android.browser.comment

import android.content.Context
import android.text.SpannableString

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.replaceSpan
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.common.label.atuser.DalbeLiaUserTag
import cn.com.fentara.android.common.label.common.ColorClickSpan

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.JvmStatic

object CommentHelper {
    /**
     * Shared hook for every call; when it is unset or returns null, the spannable text is used as
     * is.
     */
    var convertCallback: ConvertCallback? = null

    @JvmStatic
    internal fun buildCommentContent(
        context: Context,
        content: String,
        commentInteraction: CommentInteraction
    ): CharSequence {
        val contentWithCustomTag = TagAndSpanHelper.getContentWithCustomTag(
            content, listOf(DalbeLiaUserTag())
        )
        val spannableString = SpannableString.valueOf(contentWithCustomTag)
        // Each replacement covers the same range as the old span; a click is tracked first, then
        // toUserPage is called with fromAt set to true.
        spannableString.getSpans(0, spannableString.length, AtUserSpan::class.java).forEach { span ->
                spannableString.replaceSpan(
                    span,
                    ColorClickSpan(context.getColor(R.color.c_ff6400)){
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        commentInteraction.toUserPage(span.user, true)
                    }
                )
            }
        return convertCallback?.toConvert(spannableString) ?: spannableString
    }

    /**
     * Example: a reply whose parent sits at index 2 and which is that parent's third reply gives
     * Pair(2, 2); a top-level comment gives (index, -1); a missing parent gives (-1, -1).
     */
    fun List<Comment>.getCommentIndex(
        comment: Comment
    ): Pair<Int, Int> {
        if (!comment.isSubComment) {
            return Pair(indexOfFirst { it.id == comment.id }, -1)
        }
        val index = indexOfFirst { it.id == comment.parentId }
        return getOrNull(index)?.let {
            Pair(
                index,
                it.subComments.indexOfFirst { subComment -> subComment.id == comment.id })
        } ?: Pair(-1, -1)
    }

    interface ConvertCallback{
        fun toConvert(current:CharSequence):CharSequence?
    }
}
