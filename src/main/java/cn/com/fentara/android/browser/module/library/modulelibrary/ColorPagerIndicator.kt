/*
 * Draws a rounded bar under a MagicIndicator tab strip and slides it between tabs as the pager
 * scrolls. The navigator passes tab bounds in through onPositionDataProvide. Each onPageScrolled
 * call then picks the left and right edges of the current and next tab according to the mode. It
 * blends the two positions by positionOffset, using separate start and end interpolators, pins the
 * bar to the bottom of the view and invalidates, so onDraw paints the stored rect. The fill color
 * is parsed from a hex string on every scroll, so a setmColor change shows at the next scroll.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class ColorPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode: Int
        get() {
            return mMode
        }
        set(mode) {
            // Any value other than the three companion constants throws IllegalArgumentException,
            // and the previous mode is kept.
            require(!(mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY)){
                ("mode " + mode + " not supported.")
            }
            mMode = mode
        }
    /**
     * init assigns this, and both onDraw and onPageScrolled dereference it with !!, so it must
     * stay non-null.
     */
    var paint: Paint? = null

    var roundRadius = 0f
    /**
     * xOffset insets both edges in MATCH_EDGE and WRAP_CONTENT and is ignored in MODE_EXACTLY;
     * yOffset lifts the bar up from the bottom edge.
     */
    var xOffset = 0f
    var yOffset = 0f

    /**
     * Defaults to 0, which is MODE_MATCH_EDGE.
     */
    private var mMode = 0
    private var mStartInterpolator: Interpolator? = LinearInterpolator()
    private var mEndInterpolator: Interpolator? = LinearInterpolator()

    var lineWidth = 0f
    var lineHeight = 0f
    private val mLineRect = RectF()
    private var mPositionDataList: List<PositionData>? = null

    /**
     * Must be a string Color.parseColor accepts; a bad value throws on the next scroll, not here.
     */
    private var mColor: String = "#2D313E"

    init {
        init(context)
    }

    var startInterpolator: Interpolator?
        get() {
            return mStartInterpolator
        }
        set(startInterpolator) {
            // A null is replaced with a linear interpolator, keeping this non-null for the !! in
            // onPageScrolled.
            mStartInterpolator = startInterpolator
            if (mStartInterpolator == null) {
                mStartInterpolator = LinearInterpolator()
            }
        }

    var endInterpolator: Interpolator?
        get() {
            return mEndInterpolator
        }
        set(endInterpolator) {
            mEndInterpolator = endInterpolator
            if (mEndInterpolator == null) {
                mEndInterpolator = LinearInterpolator()
            }
        }

    fun getmColor(): String {
        return mColor
    }

    fun setmColor(mColor: String) {
        this.mColor = mColor
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(mLineRect, roundRadius, roundRadius, paint!!)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Returns before touching paint or the rect, so nothing moves until position data has
        // arrived.
        if (mPositionDataList == null || mPositionDataList!!.isEmpty()) {
            return
        }
        paint!!.setColor(Color.parseColor(mColor))

        // 计算锚点位置
        val current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position)
        val next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1)
        var leftX: Float
        var nextLeftX: Float
        var rightX: Float
        var nextRightX: Float
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + xOffset
            nextLeftX = next.mLeft + xOffset
            rightX = current.mRight - xOffset
            nextRightX = next.mRight - xOffset
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset
            nextLeftX = next.mContentLeft + xOffset
            rightX = current.mContentRight - xOffset
            nextRightX = next.mContentRight - xOffset
        } else { // MODE_EXACTLY
            // The bar is a fixed lineWidth, centred in the tab: mLeft 100, width 80, lineWidth 30
            // gives left 125 and right 155.
            leftX = current.mLeft + (current.width() - lineWidth) / 2
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2
            rightX = current.mLeft + (current.width() + lineWidth) / 2
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2
        }

        // 计算锚点位置
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator!!.getInterpolation(positionOffset)
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator!!.getInterpolation(positionOffset)
        // The bar's bottom sits yOffset above the view's bottom, with lineHeight as its height.
        mLineRect.top = height - lineHeight - yOffset
        mLineRect.bottom = height.toFloat() - yOffset
        invalidate()
    }

    /**
     * Selection and state changes are ignored; the bar's position comes only from scroll
     * callbacks.
     */
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositionDataList = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    /**
     * Defaults are a 3dp height and a 10dp width, and the width matters only in MODE_EXACTLY.
     */
    private fun init(context: Context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.setStyle(Paint.Style.FILL)
        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
    }
}
