/*
 * Draws spannable text by hand with a StaticLayout rebuilt on every draw, sized to the view's
 * measured width. It uses a fixed black, anti-aliased paint at 50 px. On Android O and later,
 * lines are justified between words and capped at eight. On older versions the layout only gets
 * normal alignment.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

/**
 * 实现两端对齐样式
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var text = SpannableStringBuilder()
    private var textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 50f
    }

    /**
     * Keeps the builder itself rather than a copy, so later edits to it show only after another
     * invalidate.
     */
    fun setText(spannableText: SpannableStringBuilder) {
        this.text = spannableText
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, measuredWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD)
                .setMaxLines(8)
                .build()
        } else {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, measuredWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
        }
        // Draws from the canvas origin, so the text starts at the view's top-left corner.
        staticLayout.draw(canvas)
    }

}
