/*
 * Shows or hides the status row, then renders the status string as HTML. Each link in it becomes a
 * red clickable span that sends its URL to AppUriJumpUtils.dispatchByUrl with the fragment's
 * activity. The text is set even when the row is hidden.
 */
package cn.com.fentara.android.community.post.detail

import android.graphics.Color
import android.text.SpannableString
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.label.common.ColorClickSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class BindDetailStatus(private val binding: FragmentPostDetailBinding, private val fragment: PostDetailFragment) {
    operator fun invoke(statusShow: Boolean, status: String) {
        binding.statusLl.isVisible = statusShow
        // HTML parsing folds raw newlines into spaces, so each newline becomes <br/> first; "a\nb"
        // then renders on two lines.
        val html = status.replace("\n", "<br/>")
        val htmlSpanned = HtmlCompat.fromHtml(html ,HtmlCompat.FROM_HTML_MODE_LEGACY)
        val span = SpannableString.valueOf(htmlSpanned)
        val spans = span.getSpans(0,span.length,URLSpan::class.java)
        // Clears any listener left from an earlier bind, so status text without links gets no tap
        // handler.
        binding.statusTv.setOnClickListener(null)
        // Replace each link span with a colored clickable span that opens the link in-app
        spans.forEach { urlSpan ->
            val start = span.getSpanStart(urlSpan)
            val end = span.getSpanEnd(urlSpan)
            val clickSpan = (ColorClickSpan(Color.parseColor("#F23E3E")
            ) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppUriJumpUtils.dispatchByUrl(
                    fragment.activity, null,
                    urlSpan.url
                )
            })
            span.removeSpan(urlSpan)
            span.setSpan(clickSpan,start,end,0)
            // Each pass replaces the whole-view listener, so with two links a tap outside them
            // opens the second link's URL.
            binding.statusTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppUriJumpUtils.dispatchByUrl(
                    fragment.activity, null,
                    urlSpan.url
                )
            }
        }
        binding.statusTv.text = span
    }
}
