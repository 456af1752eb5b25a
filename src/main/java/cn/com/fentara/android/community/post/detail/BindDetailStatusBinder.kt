/*
 * Renders an HTML status message into the status row, which is shown or hidden by a flag. Each
 * link in the message becomes a red clickable span that records the click and opens its URL
 * through the activity. The whole text view is also made clickable for a link.
 */
package cn.com.fentara.android.community.post.detail

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan

import androidx.core.text.HtmlCompat

import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.label.common.ColorClickSpan

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 绑定状态提示 UI
 * @param show 是否显示状态提示区域
 * @param html HTML 状态文本
 */
internal fun bindDetailStatus(vb: IncludePostVideoDetailVerticalBinding, fragment: PostDetailVideoFragment, show: Boolean, html: String) {
    vb.statusLl.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    // Raw newlines would collapse to spaces when HTML is parsed, so they are turned into line
    // breaks first.
    val spanned = HtmlCompat.fromHtml(html.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    val spannable: Spannable = SpannableString.valueOf(spanned)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    // Cleared first so that a message with no links leaves no click handler from an earlier call.
    vb.statusTv.setOnClickListener(null)
    for (urlSpan in urlSpans) {
        // The range is read before the span is removed, because a removed span no longer has
        // positions.
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val colorClickSpan = ColorClickSpan(Color.parseColor("#F23E3E")) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(fragment.activity, null, urlSpan.url)
        }
        spannable.removeSpan(urlSpan)
        spannable.setSpan(colorClickSpan, start, end, 0)
        // Each pass replaces this listener, so with several links a tap outside them opens the
        // last link's URL.
        vb.statusTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(fragment.activity, null, urlSpan.url)
        }
    }
    vb.statusTv.text = spannable
}
