/*
 * Text view that paints its text with a three-colour linear gradient read from XML. The gradient
 * is rebuilt on every size change and runs diagonally from the top-left corner to the bottom-right
 * corner. onDraw draws only the text string with the shaded paint, centred horizontally and
 * vertically.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.dalbelia.android.browser.ui.R

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Each colour defaults to 0 when its attribute is absent.
     */
    private var startColor: Int = 0
    private var middleColor: Int = 0
    private var endColor: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)

        startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, 0)
        middleColor = typedArray.getColor(R.styleable.GradientTextView_middleColor, 0)
        endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, 0)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val linearGradient = LinearGradient(
            0f, 0f,
            w.toFloat(),
            h.toFloat(), intArrayOf(startColor, middleColor, endColor), null, Shader.TileMode.CLAMP
        )
        // Setting the shader on the view's own paint makes every later drawText use this gradient
        // until the next resize.
        paint.shader = linearGradient
    }

    override fun onDraw(canvas: Canvas) {
        // text为TextView的文字
        val textWidth = paint.measureText(text.toString())
        // 字符高度
        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        // 居中x
        val x = (width - textWidth) / 2
        // Baseline that centres the glyph box. With height 100, top -30 and bottom 8, textHeight
        // is 38 and y = 69 - 8 = 61.
        val y = (height + textHeight) / 2 - paint.fontMetrics.bottom
        canvas.drawText(text.toString(), x, y, paint)
    }

}
