/*
 * Draws a pie chart from a copied list of items. setData replaces the list and requests a redraw.
 * onDraw gives each slice a share of 360 degrees in proportion to its value, drawing clockwise
 * from near the top. It then draws white separator lines at the slice edges and a small white dot
 * at the center.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val items = mutableListOf<PieChartItem>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
    }

    fun setData(newItems: List<PieChartItem>) {
        items.clear()
        items.addAll(newItems)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        // The values are summed as Double. A total of zero or less draws nothing, which also
        // prevents dividing by zero below.
        val total = items.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        // The radius fills the shorter side. For example, a 400x300 view gives a radius of 150, a
        // center dot of 12 and a line width of 3.6.
        val radius = min(width, height) * 0.5f
        val centerRadius = radius * 0.08f
        linePaint.strokeWidth = centerRadius * 0.3f

        // Canvas angles start pointing right and grow clockwise, so -89 is one degree clockwise of
        // the top.
        var startAngle = -89f
        val arcLines = mutableListOf<Float>()
        for (item in items) {
            // For example, values of 1 and 3 give sweeps of 90 and 270 degrees.
            val sweep = (item.value / total) * 360f
            val color = try {
                Color.parseColor(item.color)
            } catch (e: Throwable) {
                Color.parseColor("#ffffff")
            }
            paint.color = color
            // A slice with a sweep of zero or less is skipped. It neither advances the angle nor
            // adds a separator.
            if (sweep > 0f) {
                canvas.drawArc(
                    cx - radius,
                    cy - radius,
                    cx + radius,
                    cy + radius,
                    startAngle,
                    sweep,
                    true,
                    paint
                )
                startAngle += sweep
                // Each slice's end angle is recorded. When every value is positive, the last angle
                // is -89 + 360, so the first slice's leading edge also gets a line.
                arcLines.add(startAngle)
            }
        }
        // Separator lines between the slices
        for (angle in arcLines) {
            canvas.drawLine(
                cx,
                cy,
                (cx + radius * cos(Math.toRadians(angle.toDouble()))).toFloat(),
                (cy + radius * sin(Math.toRadians(angle.toDouble()))).toFloat(),
                linePaint
            )
        }
        canvas.drawCircle(cx, cy, centerRadius, centerPaint)
    }
}
