/*
 * Draws one line of text and, when it is wider than the content area, scrolls it left once at
 * speedDpPerSecond, then holds the end frame and calls onCycleEnd. playOnce raises playToken,
 * clears any animator, waits startHoldMs, then either calls onCycleEnd directly for text that fits
 * or starts a ValueAnimator whose value becomes offsetPx. onDraw reads offsetPx to draw two copies
 * separated by a third of the available width. Every delayed callback and listener compares its
 * captured token with playToken, so stop, detach or a newer playOnce silences older rounds.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 仅绘制滚动文字；滚动结束后保持不变（静止）
 * 通过 onCycleEnd 回调通知外部：本轮播完可以取下一条文字
 */
class MarqueeTextViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** 滚动速度：dp/秒 */
    var speedDpPerSecond: Float = 30f

    /** 播放开始前停留多久（毫秒） */
    var startHoldMs: Long = 2000L

    /** 本轮播完成后，延迟多久再回调 onCycleEnd（毫秒）。传 0 表示立刻回调。 */
    var restartDelayMs: Long = 1200L

    /** 本轮播完成回调 */
    var onCycleEnd: (() -> Unit)? = null

    /**
     * Set by startAnimator until stopInternal; it stays set after the animation ends, which keeps
     * onDraw on the scrolling path at the end position.
     */
    private var animator: ValueAnimator? = null
    /**
     * Current scroll in px, from 0 up to textW plus gap.
     */
    private var offsetPx = 0f

    // 防止 stop/重播后旧回调还回来
    private var playToken = 0

    init {
        isSingleLine = true
        ellipsize = android.text.TextUtils.TruncateAt.END
        isHorizontalFadingEdgeEnabled = false
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * 只播“一轮”：
     * - 文本不足以滚动：不播放，但仍按 startHold/restartDelay 回调 onCycleEnd
     * - 文本可滚动：滚动一次后停住，restartDelay 后回调 onCycleEnd
     */
    fun playOnce() {
        val token = ++playToken
        stopInternal(resetOffset = true)

        // Posting lets a pending layout settle the width before the duration is measured.
        post {
            if (token != playToken || !isAttachedToWindow) return@post

            val durationMs = computeOneCycleDurationMs()
            val hold = startHoldMs.coerceAtLeast(0L)

            if (durationMs <= 0L) {
                // 不滚动：也要“停留一会儿”再切下一条，保证自然轮播
                postDelayed({
                    if (token != playToken || !isAttachedToWindow) return@postDelayed
                    onCycleEnd?.invoke()
                }, hold)
                return@post
            }

            postDelayed({
                if (token != playToken || !isAttachedToWindow) return@postDelayed
                startAnimator(durationMs, token)
            }, hold)
        }
    }

    fun stop() {
        playToken++
        stopInternal(resetOffset = true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        val txt = text?.toString().orEmpty()
        if (txt.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) {
            super.onDraw(canvas)
            return
        }

        val textW = paint.measureText(txt)

        // With no animator, or text that fits, the normal TextView drawing with END ellipsis is
        // used.
        if (animator == null || textW <= available) {
            super.onDraw(canvas)
            return
        }

        val gap = available / 3f

        val saveCount = canvas.save()
        val startX = compoundPaddingLeft.toFloat()
        val baseline = baseline.toFloat()

        val x1 = startX - offsetPx
        canvas.drawText(txt, x1, baseline, paint)

        // At offsetPx equal to textW plus gap this copy lands on startX, so the end frame shows
        // the text where it began.
        val x2 = x1 + textW + gap
        canvas.drawText(txt, x2, baseline, paint)

        canvas.restoreToCount(saveCount)
    }

    private fun startAnimator(durationMs: Long, token: Int) {
        val available = width - compoundPaddingLeft - compoundPaddingRight
        // If the width fell to zero during the hold, no animator starts and this round never
        // reaches onCycleEnd.
        if (available <= 0) return

        val textW = paint.measureText(text?.toString().orEmpty())
        val gap = available / 3f
        val distance = textW + gap

        animator = ValueAnimator.ofFloat(0f, distance).apply {
            interpolator = LinearInterpolator()
            duration = durationMs
            addUpdateListener { va ->
                if (token != playToken) return@addUpdateListener
                offsetPx = va.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel() from stopInternal also ends the animator, but stop and playOnce
                    // raise playToken first, so a cancelled round schedules no callback.
                    if (token != playToken) return

                    // 播放完成后保持不变（静止在终点）
                    offsetPx = distance
                    invalidate()
                    // 不 restart，不 cancel（避免残留状态），就让它停住
                    // 彻底停也行：animator = null，但我们要保持 distance 绘制效果，所以这里不置空
                    postDelayed({
                        if (token != playToken || !isAttachedToWindow) return@postDelayed
                        onCycleEnd?.invoke()
                    }, restartDelayMs)
                }
            })
            start()
        }
    }

    private fun computeOneCycleDurationMs(): Long {
        val available = width - compoundPaddingLeft - compoundPaddingRight
        // Zero means no scroll; playOnce then only waits startHoldMs before calling onCycleEnd.
        if (available <= 0) return 0L

        val txt = text?.toString().orEmpty()
        if (txt.isEmpty()) return 0L

        val textW = paint.measureText(txt)
        if (textW <= available) return 0L

        // Example: 30 dp/s at density 2 is 0.06 px/ms; with 300 px available and 500 px of text,
        // distance is 500 + 100 = 600 px, so the cycle lasts 10000 ms.
        val speedPxPerMs = (speedDpPerSecond * resources.displayMetrics.density) / 1000f
        if (speedPxPerMs <= 0f) return 0L

        val gap = available / 3f
        val distance = textW + gap
        return (distance / speedPxPerMs).toLong()
    }

    private fun stopInternal(resetOffset: Boolean) {
        animator?.cancel()
        animator = null
        if (resetOffset) {
            offsetPx = 0f
            invalidate()
        }
    }
}
