/*
 * Draws a ring as an arc that starts at 12 o'clock and runs clockwise for sweepAngle degrees,
 * stroked with a sweep gradient. Assigning sweepAngle clamps the value and redraws. onSizeChanged
 * rebuilds the gradient around the real centre and attaches it to the paint. The paint gets its
 * shader only there, so colors passed to setUp reach the drawing only when setUp runs before the
 * view is first sized.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 彩色扇形动画
 * 圆环加载动画
 */
class LoadingRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr
) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10F
        strokeCap = Paint.Cap.ROUND
    }

    private var colors = intArrayOf(
        Color.parseColor("#FFF0A7"),
        Color.parseColor("#FFFFFF"),
        Color.parseColor("#FFFFFF"),
    )

    /**
     * width is still 0 during construction; the gradient actually drawn is built in onSizeChanged.
     */
    private var shader: SweepGradient = SweepGradient(width / 2F, 0F, colors, null)

    fun setUp(colorArray:IntArray,strokeW:Float) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeW
            strokeCap= Paint.Cap.ROUND
        }
        this.colors=colorArray
        this.shader= SweepGradient(width / 2F, 0F, colors, null)
    }

    var sweepAngle: Float = 0f
        set(value) {
            // Out-of-range values are pinned, so 400 draws a full circle and -5 draws nothing.
            field = value.coerceIn(0f, 360f)
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shader = SweepGradient(w / 2F, h / 2F, colors, null)
        paint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // A 100x80 view with a 10px stroke gets radius 80/2 - 10 = 30.
        val radius = min(width, height) / 2f - paint.strokeWidth
        canvas.drawArc(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius,
            -90f,
            sweepAngle,
            false,
            paint
        )
    }
}
