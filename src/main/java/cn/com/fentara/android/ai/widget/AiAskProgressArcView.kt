package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.com.fentara.android.browser.utils.DisplayUtils

/**
 * 半圆弧进度：灰色底弧上画出 progress（0..1）比例的彩色弧，颜色由 [setColor] 指定。
 */
class AiAskProgressArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val strokeWidthPx = DisplayUtils.dp2px(6f).toFloat()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#F0F0F0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#FF6400")
    }
    private val oval = RectF()

    /** 进度，超出 0..1 的值会被截到范围内 */
    fun setProgress(value: Float) {
        progress = if (value.isNaN()) 0f else value.coerceIn(0f, 1f)
        invalidate()
    }

    fun setColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        // 半圆弧：宽度决定直径，高度不够时按高度缩小
        val diameter = minOf(w.toFloat(), h * 2f) - strokeWidthPx
        val left = paddingLeft + (w - diameter) / 2
        val top = paddingTop + half
        oval.set(left, top, left + diameter, top + diameter)
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        if (progress > 0f) {
            canvas.drawArc(oval, 180f, 180f * progress, false, progressPaint)
        }
    }
}
