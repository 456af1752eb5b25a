/*
 * Fills the forwarded-post card from a ForwardCard. When the card is null, the view is hidden.
 * Otherwise it shows a bold "@author：" prefix followed by the card's display text. A tap on the
 * card records a click through the fragment's postDetailHandler and opens NewPostDetailActivity
 * for the original post id.
 */
package cn.com.fentara.android.community.post.detail

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.community.entity.ForwardCard
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class BindForwardContent(private val binding: FragmentPostDetailBinding, private val fragment: PostDetailFragment) {
    operator fun invoke(forwardCard: ForwardCard?) {
        binding.forward.root.isVisible = forwardCard != null
        // On null the card stays hidden, and neither its text nor its click listener is touched.
        if (forwardCard == null) return
        binding.forward.content.let { textView ->
            val spannableStringBuilder = SpannableStringBuilder()
            val styleSpan = StyleSpan(Typeface.BOLD)
            val start = spannableStringBuilder.length
            spannableStringBuilder.append("@${forwardCard.author}：")
            // Bold covers only the prefix: for author "Ann" it spans the five characters of
            // "@Ann：", and the display text appended afterwards is not bold.
            spannableStringBuilder.setSpan(styleSpan, start, spannableStringBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(forwardCard.getDisplay())
            (SpannedString(spannableStringBuilder)).run {
                textView.text = this
            }
        }
        binding.forward.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val postDetailHandler = fragment.postDetailHandler
            postDetailHandler.trackClick("正文区-转发内容")
            val context = fragment.requireContext()
            val originPostId = forwardCard.originPostId
            NewPostDetailActivity.start(context, originPostId, "动态详情页-转发")
        }
    }
}
