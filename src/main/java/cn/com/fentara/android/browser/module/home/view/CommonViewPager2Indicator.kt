/*
 * Shows a horizontally scrolling row of tab labels for a ViewPager and draws a gradient bar under
 * the selected tab that slides and resizes between tabs while the pager is dragged. bindViewPager2
 * must run first, because it stores the pager, the caller's page listener and the item builder,
 * and attaches the row. build then clears the row and calls updateSelectedPosition, which creates
 * or reuses one TextView per adapter item and styles it. Pager events pass through
 * pagerChangeCallback, which forwards them to the caller and records a from tab, a to tab and an
 * offset. onDraw reads those three values to place the bar, and tab clicks move the pager and
 * notify tabClickCallback.
 */
package cn.com.fentara.android.browser.module.home.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The scroll view's only child is the row of tab TextViews, so scrolling moves the tabs and the
 * bar that is drawn beneath them together.
 */
class CommonViewPager2Indicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by bindViewPager2, so calling build, or any path into updateSelectedPosition, before
     * binding throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager//主控件
    /**
     * This row is added to the scroll view once, in bindViewPager2, and HorizontalScrollView
     * accepts only one child; the parent check prevents a second add when binding is repeated.
     */
    private val childs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    /**
     * The shader on this paint is replaced on every draw, so the bar's colours always follow the
     * current from tab.
     */
    private val bottomIndicatorPaint = Paint().apply {
        this.style = Paint.Style.FILL
        this.isAntiAlias = true
    }//底部指示器画笔
    /**
     * Bar thickness: each draw routine computes the bar top as indicatorBottom minus this value.
     */
    private val bottomIndicatorHeight = Res.dp2px(3f)//底部指示器高度

    /**
     * Fixed bar width, used only by drawBottomIndicator; the other style sizes the bar to the text
     * width.
     */
    val indicatorLength = Res.dp2px(16f)
    /**
     * The value 1 selects drawBottomIndicator in onDraw, and any other value selects
     * drawBottomIndicator1.
     */
    var style = 1 //自定义指示器的风格  存在新老两种主题

    /**
     * Receives every page event that pagerChangeCallback gets, before the indicator updates
     * itself.
     */
    private lateinit var externalOnPageChangeListener: ViewPager.OnPageChangeListener

    private lateinit var buildItemListener: BuildIndicatorItemListener //指示器tab的build回调

    /**
     * updateSelectedPosition asks for a new TextView only when the row's child count differs from
     * the adapter count, and it asks for item data for every position on every update; both draw
     * routines also ask for data.
     */
    interface BuildIndicatorItemListener {
        fun buildIndicatorTextView(position: Int): TextView

        fun getIndicatorItemData(position: Int): TabConfigModel
    }

    /**
     * Kept between draws: style 1 resets it from the view height on each draw, while the other
     * style only lets it grow.
     */
    private var indicatorBottom = 0f
    /**
     * 绑定$viewPager
     */
    fun bindViewPager2(
        viewPager2: ViewPager,
        onPageChangeListener: ViewPager.OnPageChangeListener,
        listener: BuildIndicatorItemListener
    ) {
        this.viewPager = viewPager2
        this.externalOnPageChangeListener = onPageChangeListener
        this.buildItemListener = listener
        // This goes through the single-listener setter, so it replaces any listener set earlier
        // through the same method.
        viewPager.setOnPageChangeListener(pagerChangeCallback)
        if (childs.parent == null) {
            addView(
                childs,
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * 是否跳过第一个item的paddingStart
     */
    private var skipFirstChildPaddingStart = true

    /**
     * build传入的tab水平padding
     */
    private var currentTextHorizontalPadding = 22

    /**
     * 构建
     */
    fun build(textHorizontalPadding: Int = 22,
              skipFirstChildPaddingStart: Boolean = true,
              style : Int = 1) {
        // Emptying the row means the child count never equals the item count during the loop, so
        // every tab is built, attached and given a click listener again.
        childs.removeAllViews()
        this.style = style
        this.skipFirstChildPaddingStart = skipFirstChildPaddingStart
        this.currentTextHorizontalPadding = textHorizontalPadding
        // Passing the current item as both from and to, with the default offset of 1, draws the
        // settled state with no transition.
        updateSelectedPosition(
            viewPager.currentItem, viewPager.currentItem,
            textHorizontalPadding
        )
    }

    /**
     * fromPosition, toPosition and offset are written only by updateSelectedPosition and are read
     * by the draw routines; -1 before the first update makes getChildAt return null, so the draw
     * fails inside its try and draws nothing.
     */
    private var fromPosition = -1
    private var toPosition = -1
    private var offset = 1f
    /**
     * 更新选中的$selectPosition
     * @param selectPosition 选中的
     * @param toSelectPosition 将要选中的position
     */
    private fun updateSelectedPosition(
        selectPosition: Int,
        toSelectPosition: Int,
        textHorizontalPadding: Int = currentTextHorizontalPadding,
        positionOffset: Float = 1f
    ) {
        // An offset of 1 means the visual state is fully on the from tab, and 0 means it is fully
        // on the to tab.
        this@CommonViewPager2Indicator.fromPosition = selectPosition
        this@CommonViewPager2Indicator.toPosition = toSelectPosition
        this@CommonViewPager2Indicator.offset = positionOffset
        Log.d(TAG, "updateSelectedPosition...fromPosition = ${fromPosition} , toPosition = ${toPosition}" +
                " ,offset = ${offset}")
        // With no adapter the count is 0, so the loop does nothing and only the redraw happens.
        val itemCount = viewPager.adapter?.count  ?: 0
        /**查找的fromPosition(selectPosition)的数据*/
        var selectedItemData = buildItemListener.getIndicatorItemData(selectPosition)

        //依次计算出所有的item
        for (position in 0 until itemCount) {
            //1.当前绑定的childs下的item个数为目标数量则直接拿来使用，否则创建一个新的
            val childTextView =
                if (childs.childCount == itemCount) childs.getChildAt(position) as TextView else
                    buildItemListener.buildIndicatorTextView(position)
            //2.创建子item的样式
             val itemData = buildItemListener.getIndicatorItemData(position)
            val tabCurrenticon = itemData.tabIcon
            // A non-blank icon makes this an image tab: its text is cleared and a bitmap is loaded
            // into it below.
            val isHasIconFlag = tabCurrenticon.isNotBlank()
            // Only freshly built views are attached here; reused children keep their existing
            // layout params, tag and listener.
            if (childTextView.parent == null) {
                // The provisional width is 25dp scaled by tabIconRate. For example, if dp2px(25)
                // gives 75 px, a rate of 1.6 gives 120 px; once the bitmap arrives the width
                // becomes WRAP_CONTENT.
                var lp = LinearLayout.LayoutParams(
                    if (isHasIconFlag && itemData.tabIconRate > 0f) {
                        (DisplayUtils.dp2px(25f) * itemData.tabIconRate).toInt()
                    } else LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                lp.gravity = Gravity.CENTER_VERTICAL
                childs.addView(childTextView, lp)
                // The click listener reads this tag back as the page index.
                childTextView.tag = position
                childTextView.setOnClickListener(tabClickListener)
            }
            //3.处理childTextView dataItem
            childTextView.text = if (isHasIconFlag) "" else itemData.tabTitle
            // Padding is recomputed on every update, so a changed skipFirstChildPaddingStart or
            // padding value takes effect on the next page event.
            childTextView.setPadding(
                if (position == 0 && skipFirstChildPaddingStart) 0 else textHorizontalPadding,
                0, textHorizontalPadding, 0
            )
            childTextView.gravity = Gravity.CENTER

            /**
             * textSize滑动方向
             *
             * */
            val textSize = if (selectPosition == position) {
                // Linear blend toward the selected size. With default 14, selected 18 and offset
                // 0.25, the from tab gets 15 and the to tab on the next branch gets 17.
                var selectPositionTextSize =
                    itemData.defaultTextSize + (itemData.selectedTextSize - itemData.defaultTextSize) * positionOffset
                Log.d(TAG, "textSize...selectPositionTextSize = ${selectPositionTextSize} , position = ${position}")
                selectPositionTextSize
            } else if (toSelectPosition == position) {
                itemData.defaultTextSize + (itemData.selectedTextSize - itemData.defaultTextSize) * (1 - positionOffset)
            } else {
                itemData.defaultTextSize
            }
            childTextView.textSize = textSize

            /**
             *
             *处理点击文本item字体颜色大小改变
             * **/
            childTextView.setTextColor(
                Color.parseColor(
                    if (selectPosition == position) {
                        // Colours come from the from tab's data for every tab. Only the from tab
                        // gets selectedTitleColor, and Color.parseColor throws on a string it
                        // cannot parse, which is not caught here.
                        selectedItemData.selectedTitleColor

                    } else {
                        selectedItemData.titleColor
                    }

                )
            )

            // Bold changes hands at the midpoint: the from tab stays bold while the offset is at
            // least 0.5, and the to tab turns bold once the offset drops below 0.5.
            childTextView.typeface = if (selectPosition == position && positionOffset >=0.5f) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            }else if(toSelectPosition == position &&  (1- positionOffset >0.5f) ){
                Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                Typeface.DEFAULT
            }

            //ChildTextView Scroll到中心点位置
            if (toSelectPosition == position && selectPosition == toSelectPosition) {
                indicatorScroll2Center(childTextView, positionOffset)
            }

            if (isHasIconFlag) {
                // The selected tab shows tabSelectIcon and the others show tabIcon, and the load
                // is repeated on every update.
                val tabImgUrl = if (selectPosition == position) itemData.tabSelectIcon else
                    itemData.tabIcon
                Glide.with(childTextView).asBitmap().load(tabImgUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val resourceHeight = resource.height
                            val resourceWidth = resource.width
                            var bitmapDrawable = BitmapDrawable(Res.getResources(), resource)
                            //                note:处理大图，避免textView不显示大图

                            childTextView.text = ""

                            // The drawable is 25dp tall and keeps the bitmap's aspect ratio. For
                            // example, a 200×100 bitmap with dp2px(25) at 75 px becomes 150×75.
                            val drawableHeight = DisplayUtils.dp2px(25f)

                            val drawableWidth = (drawableHeight * (resourceWidth.toFloat() / resourceHeight)).toInt()
                            bitmapDrawable.setBounds(0, 0, drawableWidth, drawableHeight)
                            //                           示图的位置（左,上右,下）
                            childTextView.setCompoundDrawables(bitmapDrawable, null, null, null);
                            // Replaces the fixed width from creation so the tab sizes itself to
                            // the drawable plus its padding.
                            var lp = childTextView.layoutParams as LinearLayout.LayoutParams
                            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            childTextView.layoutParams = lp
                        }

                        // Nothing is cleared here, so the last drawable stays on the tab.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
        // Triggers onDraw so the bar is placed with the new from, to and offset.
        invalidate()
    }

    /**
     * 切换的时候，定向滚动,使其居中
     */
    fun indicatorScroll2Center(toView: View, offsetPercent: Float) {
        // The target puts the tab's centre at the view's centre. For example, left 400, tab width
        // 100 and view width 1000 give -50, which smoothScrollTo clamps to the valid scroll range.
        var scroller = (toView.left - (width / 2 - toView.width / 2))

        this.smoothScrollTo(scroller, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both routines read the state written by updateSelectedPosition and swallow any
        // exception, so a bad colour or a missing child skips the bar for that frame.
        if (this.style == 1) {
            drawBottomIndicator(canvas)
        } else {
            drawBottomIndicator1(canvas)
        }
    }

    /**
     * 底部指示器高亮部分的底部
     */

    fun getIndicatorBottom(): Float {
        return indicatorBottom
    }

    fun setIndicatorBottom(indicatorBottom: Float) {
        this.indicatorBottom = indicatorBottom
    }
    /**
     * Draws a fixed-length rounded bar centred under the tab content, sliding its centre between
     * the from and to tabs.
     */
    fun drawBottomIndicator(canvas: Canvas) {

        try {
            var fromChildTextViewLeft = 0f
            var fromChildTextViewRight = 0f
            var toChildTextViewLeft = 0f
            var toChildTextViewRight = 0f
            //底部指示器颜色
            val indicatorColor =  buildItemListener.getIndicatorItemData(fromPosition).indicatorColors
            val indicatorColorArray =indicatorColor.split(",")
            val shaderIndicatorColors = java.util.ArrayList<Int>()
            for (colorStr: String in indicatorColorArray) {
                if (colorStr.isNotBlank()) {
                    shaderIndicatorColors.add(Color.parseColor(colorStr))
                }
            }
            val fromChildTextView = childs.getChildAt(fromPosition)
            val toChildTextView = childs.getChildAt(toPosition)

            // The bar sits on the view's bottom edge.
            indicatorBottom = (height - Res.dp2px(0f)).toFloat()
            val indicatorTop = indicatorBottom - bottomIndicatorHeight

            /*底部指示器高亮块的左边x*/
            val indicatorLeft: Float
            /*底部指示器高亮块的右边x*/
            val indicatorRight: Float

            if (fromChildTextView == toChildTextView) {
                // Adding the scroll view's paddingStart converts row coordinates into this view's
                // coordinates; the tab's own padding trims the span to the text area.
                fromChildTextViewLeft  =
                    (fromChildTextView.left + fromChildTextView.paddingStart + paddingStart).toFloat()
                fromChildTextViewRight  = (fromChildTextView.right - fromChildTextView.paddingEnd + paddingStart).toFloat()

                // The bar is centred inside the text span. For example, a span of 100 to 180 with
                // a length of 48 gives a left edge of 116.
                indicatorLeft =  (fromChildTextViewLeft + (fromChildTextViewRight - fromChildTextViewLeft - indicatorLength) / 2)
                indicatorRight =  (indicatorLeft + indicatorLength)
            }else {
                fromChildTextViewLeft  =
                    (fromChildTextView.left + fromChildTextView.paddingStart + paddingStart).toFloat()
                fromChildTextViewRight  = (fromChildTextView.right - fromChildTextView.paddingEnd + paddingStart).toFloat()

                toChildTextViewLeft =  (toChildTextView.left +
                        toChildTextView.paddingStart + paddingStart).toFloat()
                toChildTextViewRight  = (toChildTextView.right - toChildTextView.paddingEnd + paddingStart).toFloat()

                val paddingStart1 = toChildTextViewLeft + (toChildTextViewRight - toChildTextViewLeft - indicatorLength) / 2
                val paddingStart2 = fromChildTextViewLeft + (fromChildTextViewRight - fromChildTextViewLeft - indicatorLength) / 2
                // The left edge moves from the from tab's centred position toward the to tab's.
                // For example, 116 to 236 at offset 0.25 gives 116 + 120 × 0.75 = 206.
                indicatorLeft = fromChildTextViewLeft +
                        (fromChildTextViewRight - fromChildTextViewLeft - indicatorLength) / 2 +
                        (paddingStart1 - paddingStart2) * (1 - offset)

                indicatorRight = indicatorLeft + indicatorLength
            }


            indicatorLeft.let {
                val shader = LinearGradient(
                    it, indicatorTop, indicatorRight, indicatorBottom,
                    shaderIndicatorColors[0], shaderIndicatorColors[1], Shader.TileMode.CLAMP
                )
                bottomIndicatorPaint.shader = shader
                // The rounded corners have a radius of 1.5dp.
                canvas.drawRoundRect(
                    RectF(indicatorLeft,indicatorTop,indicatorRight,indicatorBottom),
                    Res.dp2px(1.5f).toFloat(),
                    Res.dp2px(1.5f).toFloat(),
                    bottomIndicatorPaint
                )
            }
        }catch (e:Throwable){
            // 绘制失败时忽略
        }

    }

    /**
     * Reused and reset on each draw so no Path is allocated per frame.
     */
    private val path = Path()

    /**
     * 方案1：
     */
    fun drawBottomIndicator1(canvas: Canvas) {

        try {
            val indicatorColor =  buildItemListener.getIndicatorItemData(fromPosition).indicatorColors
            val indicatorColorArray = indicatorColor.split(",")
            val shaderIndicatorColors = java.util.ArrayList<Int>()
            for (colorStr in indicatorColorArray) {
                if (colorStr.isNotBlank()) {
                    shaderIndicatorColors.add(Color.parseColor(colorStr))
                }
            }
            val fromChildTextView = childs.getChildAt(fromPosition)
            val toChildTextView = childs.getChildAt(toPosition)

            // The bar goes 2dp above the from tab's bottom, but never above a previously stored
            // value, since coerceAtLeast keeps the larger value.
            indicatorBottom = (fromChildTextView.bottom - Res.dp2px(2f)).toFloat().coerceAtLeast(indicatorBottom)

            var shader: Shader? = null

            val indicatorLeft: Float
            val indicatorRight: Float
            val indicatorTop = indicatorBottom - bottomIndicatorHeight

            if (fromChildTextView == toChildTextView) {
                indicatorLeft =
                    (fromChildTextView.left + fromChildTextView.paddingStart + paddingStart).toFloat()
                indicatorRight = (fromChildTextView.right - fromChildTextView.paddingEnd + paddingStart).toFloat()
                shader = LinearGradient(
                    indicatorLeft,
                    indicatorTop,
                    indicatorRight,
                    indicatorBottom,
                    shaderIndicatorColors[0], shaderIndicatorColors[1],
                    Shader.TileMode.CLAMP
                )
            } else {
                // The left edge moves between the two tabs' content starts. For example, 0 to 200
                // at offset 0.25 gives 150, plus paddingStart.
                indicatorLeft = fromChildTextView.left + paddingStart + fromChildTextView.paddingStart +
                        (toChildTextView.left + toChildTextView.paddingStart -
                                (fromChildTextView.left + fromChildTextView.paddingStart)) * (1 - offset)

                // The width blends the two text widths. For example, from 80 to 120 at offset 0.25
                // gives 80 + 40 × 0.75 = 110.
                indicatorRight = indicatorLeft + (fromChildTextView.width -
                        fromChildTextView.paddingStart -
                        fromChildTextView.paddingEnd + ((toChildTextView.width -
                        toChildTextView.paddingStart - toChildTextView.paddingEnd) - (
                        fromChildTextView.width - fromChildTextView.paddingStart -
                                fromChildTextView.paddingEnd)) * (1 - offset))


                shader = LinearGradient(
                    indicatorLeft,
                    indicatorTop,
                    indicatorRight,
                    indicatorBottom,
                    shaderIndicatorColors[0], shaderIndicatorColors[1],
                    Shader.TileMode.CLAMP
                )
            }
            shader?.let {
                bottomIndicatorPaint.shader = it
                path.reset()
                // A 5 px shift makes a parallelogram: the top edge starts 5 px right of the left
                // edge, and the bottom edge ends 5 px left of the right edge.
                val corner = 5f
                path.moveTo(indicatorLeft + corner, indicatorTop)
                path.lineTo(indicatorRight, indicatorTop)
                path.lineTo(indicatorRight - corner, indicatorBottom)
                path.lineTo(indicatorLeft, indicatorBottom)
                path.close()

                canvas.drawPath(path, bottomIndicatorPaint)
            }
        }catch (e:Throwable){
            // 绘制失败时忽略
        }
    }

    /**
     * Reports the click to the analytics helper, then jumps to the page without animation; the
     * pager's own callbacks then restyle the tabs.
     */
    private val tabClickListener  = OnClickListener {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        val position = it.tag

        if(position is Int)
        {
            viewPager.setCurrentItem(position,false)
            // Null means a click only moves the pager.
            tabClickCallback?.onTabClick(position)
        }

    }

    interface OnTabClickListener{
        fun onTabClick(position: Int)
    }

    private val pagerChangeCallback = object : ViewPager.OnPageChangeListener{
        // Holds the last state from onPageScrollStateChanged; it starts at 0, ViewPager's idle
        // state.
        var scrollStatus = 0
        var isLeftScroll = false/**viewPager的事件实际上为向右滑动时滚动到下一页*/
        var curPosition = 0
        override fun onPageSelected(position: Int) {
            Log.d(TAG, "onPageSelected ... position = ${position}")
            // A selected page is drawn as settled on that page.
            updateSelectedPosition(position, position)
            externalOnPageChangeListener.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            Log.d(TAG, "onPageScrolled ... position = ${position} ,positionOffset = ${positionOffset} ,positionOffsetPixels = ${positionOffsetPixels}")

            externalOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // A zero offset means the pager rests exactly on the position, so it is drawn as
            // settled.
            if (positionOffset == 0f) {
                curPosition = position
                updateSelectedPosition(position, position)
                return
            }
            val currentItem = viewPager.currentItem

            // While settling after release, the tabs are shown settled on the current item instead
            // of tracking the remaining offset.
            if (scrollStatus == ViewPager.SCROLL_STATE_SETTLING) {
                updateSelectedPosition(currentItem, currentItem)
                return
            }
            val nextItem: Int
            val offset: Float
            // The pager reports the left page of the visible pair. When currentItem is greater,
            // the drag heads back toward that page, and positionOffset already runs from 1 down to
            // 0.
            if (currentItem > position) {
                nextItem = position
                offset = positionOffset
                isLeftScroll = true
            } else {
                isLeftScroll = false
                nextItem = position + 1
                // When dragging forward, positionOffset rises from 0, so it is inverted. For
                // example, position 3 at 0.3 gives next item 4 with offset 0.7, meaning the state
                // is still mostly on the current tab.
                offset = 1 - positionOffset
            }
            updateSelectedPosition(currentItem, nextItem, positionOffset = offset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The caller sees the state change before it is stored and before the next
            // onPageScrolled checks it.
            externalOnPageChangeListener.onPageScrollStateChanged(state)
            this.scrollStatus = state
            Log.d(TAG, "onPageScrollStateChanged ... state = ${state}")
        }
    }

    // Getter/Setter
    fun getSkipFirstChildPaddingStart(): Boolean {
        return skipFirstChildPaddingStart
    }

    fun setSkipFirstChildPaddingStart(skipFirstChildPaddingStart: Boolean) {
        // Does not restyle by itself; the new value applies on the next update.
        this.skipFirstChildPaddingStart = skipFirstChildPaddingStart
    }

    var tabClickCallback : OnTabClickListener? = null

    companion object {
        /**
         * Tag for the debug logs written on every update and page event.
         */
        const val TAG = "CommonViewPager2Indicator"
    }

}
