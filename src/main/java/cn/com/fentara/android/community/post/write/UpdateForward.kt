/*
 * Renders the quoted original in forward mode as a bold, dark "@author：" prefix followed by the
 * card's display text.
 */
package cn.com.fentara.android.community.post.write

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.toSpannedString
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.entity.ForwardCard

/**
 * 更新转发内容
 */
private suspend fun FragmentCommunityWritePostBinding.updateForward(
    forwardCard: ForwardCard?,
    isForwardMode: Boolean,
) {
    // Visibility is set before the null check, so a forward-mode screen with no card still shows
    // the block with its previous text.
    forward.root.isVisible = isForwardMode
    if (forwardCard == null) {
        return
    }
    val tv = forward.content
    val textBuilder = SpannableStringBuilder()
    val boldSpan = StyleSpan(Typeface.BOLD)
    val colorSpan = ForegroundColorSpan(Color.parseColor("#2D313E"))
    val boldStart = textBuilder.length
    val boldEnd = boldStart
    val boldFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    textBuilder.append("@${forwardCard.author}：")
    // Both spans run from 0 to the end of the prefix. For example, author "Li" gives "@Li：" with
    // spans 0..4. The exclusive end keeps the display text appended next unstyled.
    textBuilder.setSpan(colorSpan, boldEnd, textBuilder.length, boldFlags)
    textBuilder.setSpan(boldSpan, boldStart, textBuilder.length, boldFlags)
    textBuilder.append(forwardCard.getDisplay())
    tv.setText(textBuilder.toSpannedString())
}
