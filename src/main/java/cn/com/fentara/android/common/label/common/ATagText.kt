@file:JvmName("ATagText")

package cn.com.fentara.android.common.label.common

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows text that may hold html <a href="..."> links: each link keeps the TextView's link colour,
 * loses its underline and, when tapped, goes to the listener with its url (not to a browser).
 */
fun TextView.buildTextWithATag(text: String?, listener: SpanUrlClickListener) {
    val spanned = HtmlCompat.fromHtml(
        (text ?: "").replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    val builder = SpannableStringBuilder(spanned)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { urlSpan ->
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val url = urlSpan.url ?: ""
        builder.removeSpan(urlSpan)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget.context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    this.text = builder
}

/**
 * Same as the SpanUrlClickListener form, with the tap handled by a function.
 */
fun TextView.buildTextWithATag(text: String?, onClick: (Context, String) -> Unit) {
    buildTextWithATag(text, SpanUrlClickListener { context, url -> onClick(context, url) })
}
