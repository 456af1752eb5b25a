/*
 * Draws a small three-bar level meter whose bars get new random heights on every draw, and keeps
 * animating while it is not paused. Each bar spans from 40% up to just under 100% of the view
 * height, with rounded top corners and square bottom corners. While playing, every onDraw cancels
 * any pending redraw and queues one invalidate on the main thread after intervalTime, so drawing
 * and redrawing form a loop. doPause(true) ends the loop because the next onDraw cancels the
 * pending job and schedules nothing.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import java.util.Random

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PCVideoPlayingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), CoroutineScope {

    private val paint = Paint()
    val count = 3
    private var firstBarHeight = 0f
    private var secondBarHeight = 0f
    private var thirdBarHeight = 0f
    var intervalTime = 200L
    var isPause = true
        private set

    var cornerRadius = 0f

    var path = Path()
    var rect = RectF()

    private val random = Random()

    private var timerJob: Job? = null

    /**
     * The main dispatcher ensures that the delayed invalidate runs on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    init {
        paint.color = Color.WHITE
    }

    fun setPaintColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun doPause(pause: Boolean, hideWhenPause: Boolean = false) {
        // The view is hidden only when both pause and hideWhenPause are true, so resuming always
        // makes it visible again.
        visibility = if (pause == true && hideWhenPause == true) GONE else VISIBLE
        this.isPause = pause
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the width is shared among the bars and the other half among the gaps, using integer
        // division; for width 120, barWidth is 20 and space is 30, so bars start at x = 0, 50 and
        // 100, and the last ends at 120.
        val barWidth = width / 2 / count
        val space = width / 2 / (count - 1)
        for (i in 0 until count) {
            val x = i * barWidth + i * space
            // The top is height × (1 − f), with f in [0.4, 1.0); for height 100, the top falls
            // between 0 and 60.
            val top = height - height * (random.nextFloat() * 0.6f + 0.4f)
            val bottom = height
            val right = x + barWidth
            rect.set(x.toFloat(), top, right.toFloat(), bottom.toFloat())
            path.reset()
            // Radii are ordered as top-left, top-right, bottom-right and bottom-left x/y pairs, so
            // only the top two corners are rounded.
            path.addRoundRect(rect, floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f), Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
        // While playing, redraw with new random bar heights after intervalTime
        timerJob?.cancel()
        if (isPause != true) {
            timerJob = launch {
                delay(intervalTime)
                invalidate()
            }
        }
    }
}
