/*
 * Shows a horizontally scrolling row of text or icon tabs and draws a sliding gradient indicator
 * under them. buildTabs turns the models into TextViewTabItem children of an inner horizontal
 * LinearLayout and passes each click, by index, to every registered OnTabClickListener.
 * updateSelectedPosition stores the from index, to index and offset, lets each TabItem restyle
 * itself and centers a settled tab. onDraw then paints the indicator from that stored state. Tabs
 * must be built before positions arrive, because drawing indexes both tabs and children with
 * fromPosition.
 */
package cn.com.fentara.android.browser.module.home.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children

import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.indicator.OnTabClickListener
import cn.com.fentara.android.common.indicator.TabHost
import cn.com.fentara.android.common.indicator.TabItem

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommonTabLayout @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes), TabHost {

    /**
     * 当前展示的TabModels
     */
    private val tabs = mutableListOf<TabConfigModel>()

    /**
     * TabItem容器
     */
    private val tabViewHost = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }


    /**
     * 底部指示器底部相对于自己View的Bottom高度
     *
     * Bottom指示器往上移 bottomIndicatorHeight
     */
    private var indicatorBottom = 0f

    /**
     * 底部指示器画笔
     */
    private val bottomIndicatorPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * 底部指示器高度
     */
    private val bottomIndicatorHeight = Res.dp2px(5f)

    private val path = Path()

    private val tabClickListenerList = mutableListOf<OnTabClickListener>()

    //<editor-fold desc="外部调整的属性">
    /**
     * 滑动到的位置
     */
    private var fromPosition: Int = -1
    // -1 means no position yet. Drawing with it indexes out of range, and the catch in
    // drawBottomIndicator absorbs that, so no indicator shows until updateSelectedPosition runs.
    private var toPosition: Int = -1

    /**
     * 滑动偏移量
     */
    private var offset: Float = 1f

    private var textHorizontalPadding = 22
    //</editor-fold>


    init {
        isHorizontalScrollBarEnabled = false
        // The inner row is wrap-content wide, so it can grow past this view and scroll, and it is
        // match-parent high.
        addView(tabViewHost, -2, -1)
    }


    fun buildTabs(models: List<TabConfigModel>) {
        // Views are rebuilt only when models differs from the current tabs, including their order.
        // Otherwise the existing items stay.
        if (models != tabs) {
            tabs.clear()
            tabs.addAll(models)
            tabViewHost.removeAllViews()
            // Each click lambda captures its index when the tabs are built. The listener list is
            // read only when a click happens, so listeners added after buildTabs still receive it.
            tabs.withIndex().map { (position, config) ->
                TextViewTabItem(context).build(config, textHorizontalPadding).apply {
                    setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        for (tabClickListener in tabClickListenerList) {
                            tabClickListener.onTabClick(position)
                        }
                    }
                }
            }.forEach {
                tabViewHost.addView(it)
            }
        }
    }


    override fun updateSelectedPosition(fromPosition: Int, toPosition: Int, positionOffset: Float) {
        this.fromPosition = fromPosition
        this.toPosition = toPosition
        this.offset = positionOffset
        tabViewHost.children.withIndex().forEach { (position, child) ->
            // 如果滑动到的页面和当前页面为同一页，则调整指示器位置
            if (toPosition == position && fromPosition == position) {
                indicatorScroll2Center(child, positionOffset)
            }
            if (child is TabItem) {
                // Every TabItem child gets the same from, to and offset plus its own index, and
                // works out its own styling from them.
                child.updateUi(fromPosition, toPosition, position, positionOffset)
            }
        }
        invalidate()

    }


    /**
     * 指示器滑动到中心
     *
     * @param toView 滑动到的View
     */
    private fun indicatorScroll2Center(toView: View, offsetPercent: Float) {
        // Scrolls so the child's center meets this view's center. With a view width of 1080 and a
        // child at left 600 with width 200, the target is 600 - (540 - 100) = 160, and 160 + 540 =
        // 700, the child's center. smoothScrollTo clamps the target to the scroll range.
        smoothScrollTo(toView.left - (width / 2 - toView.width / 2), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBottomIndicator(canvas)
    }

    /**
     * 绘制底部指示器
     *
     * 1. 绘制底部指示器的起始基准点选择
     * 2. 绘制底部指示器的结束基准点选择
     *
     */
    private fun drawBottomIndicator(canvas: Canvas) {
        // If fromPosition is still -1, an index is past the children, Color.parseColor rejects a
        // string or fewer than two colors parse, the catch below takes the exception and no
        // indicator is drawn this frame.
        try {
            // 指示器颜色
            val colors = tabs[fromPosition].indicatorColors.split(",")
                .filter { it.isNotBlank() }
                .map { Color.parseColor(it) }
            val from = tabViewHost.getChildAt(fromPosition)
            val to = tabViewHost.getChildAt(toPosition)
            // 指示器往底部移动
            val indicatorBottom =
                (from.bottom.toFloat() - Res.dp2px(2f)).coerceAtLeast(indicatorBottom)
            // The bottom edge sits 2dp above the from tab's bottom. Because coerceAtLeast keeps
            // the larger value and the result is stored back, the edge never moves up from a value
            // it reached earlier.
            this.indicatorBottom = indicatorBottom
            /*
            * 动态控制指示器的底边宽度 计算值为：
            *
            * showViewB的宽度（不含padding）比 showViewA的宽度（不含padding）多出的预算比例
            *
            * indicatorWidthOffset = (1-offset)*（showViewB的宽度 - showViewA的宽度）+ showViewA的宽度
            *
            */
            // 指示器的边界坐标
            val l: Float
            val t: Float
            val r: Float
            val b: Float = indicatorBottom
            // from == to means the tab has settled. If indicatorWidth still holds Float.MIN_VALUE,
            // the indicator spans the tab's content between its paddings. Otherwise it starts at
            // the content edge and has the fixed width.
            if (from == to) {
                l = (from.left + from.paddingStart + paddingStart).toFloat()
                t = indicatorBottom - bottomIndicatorHeight
                r = if (indicatorWidth == Float.MIN_VALUE) (from.right - from.paddingEnd + paddingStart).toFloat() else l + indicatorWidth
            } else {
                val originSpace: Int =
                    to.left + to.paddingStart - (from.left + from.paddingStart)
                val showViewAWidthNoPadding = from.width - from.paddingStart - from.paddingEnd
                val showViewBWidthNoPadding = to.width - to.paddingStart - to.paddingEnd
                // Example: tabs 100 and 140 wide with 22 padding on each side give A = 56 and B =
                // 96. At offset 0.25 this is 56 + 40 * 0.75 = 86. The width goes from A's at
                // offset 1 to B's at offset 0.
                val indicatorWidthOffset = if (indicatorWidth == Float.MIN_VALUE) showViewAWidthNoPadding + (showViewBWidthNoPadding - showViewAWidthNoPadding) * (1 - offset) else indicatorWidth
                // Offset 1 keeps the left edge at the from tab's content start, and offset 0 puts
                // it at the to tab's. With tabs at left 0 and 100, originSpace is 100, so offset
                // 0.25 moves the edge 75 px along.
                l = from.left + paddingStart + from.paddingStart + (1 - offset) * originSpace
                r = l + indicatorWidthOffset
                t = b - bottomIndicatorHeight
            }
            bottomIndicatorPaint.shader = LinearGradient(l, t, r, b, colors[0], colors[1], Shader.TileMode.CLAMP)
            path.reset()
            // Shifting the start of the top edge and the end of the bottom edge by 5 px draws the
            // bar as a slanted parallelogram instead of a rectangle.
            val deltaX = 5f
            path.moveTo(l + deltaX, t)
            path.lineTo(r, t)
            path.lineTo(r - deltaX, b)
            path.lineTo(l, b)
            path.close()
            canvas.drawPath(path, bottomIndicatorPaint)
        } catch (e: Throwable) {
            // do nothing 可能存在NPE
        }
    }

    /**
     * 指示器的宽度，如果不赋值指示器的宽度默认为文字的宽度
     */
    var indicatorWidth = Float.MIN_VALUE

    // Listeners are appended with no duplicate check, so a listener added twice is called twice
    // for each click.
    override fun addOnTabClickListener(tabClickListener: OnTabClickListener) {
        tabClickListenerList.add(tabClickListener)
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
