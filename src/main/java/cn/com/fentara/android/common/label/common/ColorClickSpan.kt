package cn.com.fentara.android.common.label.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text in one colour, not underlined; a tap runs onClick with the TextView. The
 * TextView needs a LinkMovementMethod for taps to arrive.
 */
open class ColorClickSpan(
    private val tagColor: Int,
    private val onClick: View.OnClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = tagColor
        ds.isUnderlineText = false
    }
}
