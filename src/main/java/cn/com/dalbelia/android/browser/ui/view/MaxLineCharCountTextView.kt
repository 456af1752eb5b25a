/*
 * Caps a TextView's measured width at maxLineCharCount widths of the glyph 中, read from the
 * maxLineCharCount XML attribute; 0 or unset keeps normal measuring.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.dalbelia.android.browser.ui.R

/**
 * 支持设置最大显示汉字个数
 */
class MaxLineCharCountTextView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxLineCharCount = 0

    private val chineseCharWidth: Float

    init {
        // Measured once here, with the text size the paint has at construction time.
        chineseCharWidth = paint.measureText("中")
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxLineCharCountTextView, 0, 0)

        maxLineCharCount = a.getInt(R.styleable.MaxLineCharCountTextView_maxLineCharCount, 0)

        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (maxLineCharCount <= 0) {
            return
        }

        val maxWidth = maxLineCharCount * chineseCharWidth
        val lineWidth = paint.measureText(text.toString())
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val width = if (lineWidth >= maxWidth) {
            maxWidth
        } else {
            // Example: with 10 chars at 20 px the cap is 200 px; 120 px of text in a 150 px spec
            // gets 150, in a 300 px spec gets 200.
            lineWidth.coerceAtLeast(widthSize.toFloat()).coerceAtMost(maxWidth)
        }

        // Padding is added on top of the capped content width; height stays as super measured it.
        setMeasuredDimension(width.toInt() + paddingLeft + paddingRight, measuredHeight)

    }


}
