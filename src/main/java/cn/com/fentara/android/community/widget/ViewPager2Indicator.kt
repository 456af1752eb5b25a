/*
 * Draws a row of page indicator points in a custom view: one elongated rounded bar for the
 * selected page and a dot or square for every other page. setCount and setPointWidth recompute the
 * cached content width and request a new layout, and onMeasure uses that width when wrapContent is
 * on. onDraw walks the points left to right and advances a running x offset by each point's width
 * plus the gap.
 */
package cn.com.fentara.android.community.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import cn.com.fentara.android.browser.utils.Res

class ViewPager2Indicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Not range-checked: if it falls outside 0 until count, no point matches it and every point is
     * drawn in the unselected style.
     */
    private var selectIndex = 0
    private var count = 5
    /**
     * Also used as the height of every point, including the selected bar.
     */
    private var pointWidth = Res.dp2px(2.5f) * 2
    private var radius = Res.dp2px(2.5f)
    private var selectPointWidth = Res.dp2px(12f)
    private var space = Res.dp2px(4f)
    /**
     * Stays 0 until setCount runs, so before then onMeasure ignores wrapContent and uses the
     * parent's spec.
     */
    private var contentWidth: Int = 0
    private var wrapContent = false
    private val paint = Paint()
            .apply {
                isAntiAlias = true
                color = Color.parseColor("#AFB2BE")
                style = Paint.Style.FILL_AND_STROKE
            }
    private val selectPaint = Paint()
            .apply {
                isAntiAlias = true
                color = Color.parseColor("#FF6400")
                style = Paint.Style.FILL_AND_STROKE
            }

    /**
     * Replaces all size settings at once. It calls setCount with the current count so that
     * contentWidth reflects the new sizes before the next layout.
     */
    fun setPointWidth(defaultWidth: Int, selectWidth: Int, radius: Int, space: Int, wrapContent: Boolean = false) {
        this.pointWidth = defaultWidth
        this.selectPointWidth = selectWidth
        this.radius = radius
        this.space = space
        this.wrapContent = wrapContent
        setCount(count)
        invalidate()
    }

    fun setPaintColor(defaultColor: String, selectedColor: String) {
        paint.color = Color.parseColor(defaultColor)
        selectPaint.color = Color.parseColor(selectedColor)
        invalidate()
    }

    fun setCount(count: Int): ViewPager2Indicator {
        this.count = count
        // For example, selectPointWidth 12, pointWidth 5, space 4 and count 5 give 12 + 5*4 + 4*4
        // = 48. A count of 0 can make this negative, and onMeasure then falls back to the parent
        // spec.
        contentWidth = selectPointWidth + pointWidth * (count - 1) + (count - 1) * space
        requestLayout()

        return this
    }

    fun setSelectIndex(select: Int): ViewPager2Indicator {
        this.selectIndex = select
        // postInvalidate rather than invalidate, so this can also be called off the UI thread.
        postInvalidate()
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width is forced to the content width; the height always comes from the parent's
        // spec.
        if (wrapContent && contentWidth > 0) {
            val width = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
            super.onMeasure(width, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = if (wrapContent) {
            contentWidth
        } else {
            width
        }

        val top = paddingTop.toFloat()
        // Centers the row horizontally. With wrapContent, totalWidth equals contentWidth, so the
        // row starts at 0.
        var left = (totalWidth - contentWidth) / 2f

        for (i in 0 until count) {
            // The selected bar is selectPointWidth wide but only pointWidth tall, with corners
            // rounded by radius.
            if (i == selectIndex) {
                val selectRect = RectF(left, top, left + selectPointWidth, top + pointWidth)
                canvas.drawRoundRect(selectRect, radius.toFloat(), radius.toFloat(), selectPaint)
                left += (selectPointWidth + space)
            } else {
                // A radius of 0 or less gives a sharp square; any positive radius draws a full
                // oval inscribed in the square instead.
                if (radius <= 0) {
                    val pointRect = RectF(left, top, left + pointWidth, top + pointWidth)
                    canvas.drawRoundRect(pointRect, radius.toFloat(), radius.toFloat(), paint)
                } else {
                    val pointRect = RectF(left, top, left + pointWidth, top + pointWidth)
                    canvas.drawOval(pointRect, paint)
                }

                left += (pointWidth + space)
            }
        }
    }

}
