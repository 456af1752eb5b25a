/*
 * Draws a circular posting-progress indicator from the stored percentage. It paints a pale base
 * disc, then an orange wedge that sweeps clockwise from the top in proportion to the percentage. A
 * white disc covers the wedge's centre so only an outer ring stays visible, and a gradient inner
 * disc sits on top with the percentage text centred over it. setProgress is the only writer of
 * mProgress, and onDraw reads it on each redraw.
 */
package cn.com.fentara.android.community.post.write.status

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import cn.com.fentara.android.browser.utils.DisplayUtils

/**
 * Function: 发布的进度条view
 */
class PostingStatusProgressView : View {

    private val circleSize = DisplayUtils.dp2px(70f)
    private val startColor = Color.parseColor("#FF8619")
    private val endColor = Color.parseColor("#FF5827")
    private val strokeWidth = DisplayUtils.dp2px(7.5f)

    private val mTextPaint = Paint().apply {
        color = Color.WHITE
        textSize = DisplayUtils.spTopx(16f)
        textAlign = Paint.Align.CENTER
    }

    private val mCirclePaint = Paint().apply {
        // The gradient runs diagonally across the square (0,0)–(circleSize,circleSize) in view
        // coordinates, clamped to the end colours outside it.
        shader = LinearGradient(0f, 0f, circleSize.toFloat(), circleSize.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    private val mRoundPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    private var mProgress = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val cx = width / 2f
        val cy = height / 2f
        // 最外面的底圆
        mRoundPaint.color = Color.parseColor("#FFEDE2")
        canvas.drawCircle(cx, cy, width / 2f, mRoundPaint)
        // 进度条背景
        mRoundPaint.color = Color.parseColor("#FF6400")
        // With useCenter true this draws a pie wedge starting at 270° (12 o'clock); for example,
        // progress 25 gives 360*25/100 = 90°, which reaches 3 o'clock.
        canvas.drawArc(0f, 0f, width, height, 270f, 360f * mProgress / 100f, true, mRoundPaint)
        // 白色环
        mRoundPaint.color = Color.WHITE
        // The white disc's radius is cx minus half of strokeWidth, so only an outer band
        // strokeWidth/2 wide of the wedge and the base disc shows.
        canvas.drawCircle(cx, cy, (cx - strokeWidth / 2f), mRoundPaint) // 镂空
        canvas.drawCircle(cx, cy, circleSize / 2f, mCirclePaint)
        // 文字
        val fontMetrics = mTextPaint.fontMetrics
        // Shifting down by half the font box height minus its bottom puts the text's vertical
        // midpoint on cy.
        val baseLine = cy + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText("$mProgress%", cx, baseLine, mTextPaint)
    }

    fun setProgress(progress: Int) {
        // An unchanged value returns early so no redundant redraw is requested.
        if (mProgress == progress) {
            return
        }
        mProgress = progress
        invalidate()
    }
}
