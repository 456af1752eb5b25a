/*
 * Adds spacing between the items of a RecyclerView that uses a LinearLayoutManager, and can draw a
 * divider line inside that spacing. The Builder collects the options and hands them to the private
 * constructor, which converts the dp sizes to pixels once. getItemOffsets reserves the spacing
 * after each item, and includeStart and includeEnd decide the leading edge of the first item and
 * the trailing edge of the last. onDrawOver then draws a line along each attached child's bottom
 * edge (vertical) or right edge (horizontal), using a stroke as thick as the spacing.
 */
package cn.com.dalbelia.android.browser.ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述: 通用LinearLayoutManager间距布局装饰器
 */
class LinearSpacingItemDecoration private constructor(
    context: Context,
    spacingDp: Float,
    private val dividerColor: Int = 0,
    private val includeStart: Boolean = false,
    private val includeEnd: Boolean = false,
    private val dividerPaddingDp: Float = 0f,
    private val isDrawLastItem: Boolean = false,
    private val isDrawLineFullParent: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * 内部间距
     */
    private val spacing: Int = dip2px(context, spacingDp)
    /**
     * Inset trimmed from both ends of each divider line, in pixels.
     */
    private val dividerPadding: Int = dip2px(context, dividerPaddingDp)

    /**
     * The stroke width equals the spacing, so the line fills the gap's thickness. The default
     * color 0 is fully transparent, so without divider() the lines are drawn but cannot be seen.
     */
    private val linePaint = Paint().apply {
        color = dividerColor
        strokeWidth = spacing.toFloat()
    }

    /**
     * Multiplies by the screen density and adds 0.5 so that toInt rounds to the nearest pixel, for
     * example 1.5dp at density 3 gives 4.5 + 0.5 = 5.0, which becomes 5px.
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Other layout managers get no offsets, and outRect is left as it was passed in.
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val orientation = manager.orientation
        // A view with no adapter position gets NO_POSITION (-1), which matches neither edge case
        // and so gets the middle-item spacing.
        val position = parent.getChildAdapterPosition(view)
        val lastIndex = manager.itemCount - 1
        if (orientation == RecyclerView.VERTICAL) {
            // Example with 3 items, spacing 10 and only includeEnd on: item 0 gets top 0 and
            // bottom 10, item 1 gets bottom 10, and item 2 gets bottom 10. In a one-item list,
            // position 0 is also lastIndex, but this branch wins, so includeEnd has no effect.
            if (position == 0) {
                outRect.top = if (includeStart) spacing else 0
                outRect.bottom = spacing
            } else if (position == lastIndex) {
                outRect.bottom = (if (includeEnd) spacing else 0)
            } else {
                outRect.bottom = spacing
            }
        } else {
            if (position == 0) {
                outRect.left = if (includeStart) spacing else 0
                outRect.right = spacing
            } else if (position == lastIndex) {
                outRect.right = if (includeEnd) spacing else 0
            } else {
                outRect.right = spacing
            }
        }
    }

    /**
     * Runs after the children are drawn, so the lines appear on top of the item views.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val orientation = manager.orientation
        // Counts only attached children, not adapter items, so when isDrawLastItem is false it
        // skips the last child on screen, whatever its adapter position.
        val childCount = parent.childCount - if (!isDrawLastItem) 1 else 0
        // Returns with no children, or with a single child that is being skipped.
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                val y = child.bottom.toFloat()
                // Example: parent spanning 0..1080 with a 16px padding draws from 16 to 1064. The
                // y value is the child's bottom, so the centered stroke straddles the child's
                // edge.
                val startX =
                    (if (isDrawLineFullParent) parent.left else child.left).toFloat() + dividerPadding
                val endX =
                    (if (isDrawLineFullParent) parent.right else child.right).toFloat() - dividerPadding
                c.drawLine(startX, y, endX, y, linePaint)
            } else {
                // Horizontal lines ignore isDrawLineFullParent and always span the child's own top
                // to bottom, minus the padding.
                val x = child.right.toFloat()
                val startY = child.top.toFloat() + dividerPadding
                val endY = child.bottom.toFloat() - dividerPadding
                c.drawLine(x, startY, x, endY, linePaint)
            }
        }
    }

    companion object {
        /**
         * 构建一个Builder,来打造你的间距Decoration
         * @param context 上下文
         * @param spacingDp 间距大小，dp值
         * @param block 自定义Builder配置
         */
        @JvmStatic
        fun build(
            context: Context,
            spacingDp: Float,
            block: Builder.() -> Unit = {}
        ): LinearSpacingItemDecoration {
            // Runs the caller's block on a fresh Builder before building, so settings in the block
            // override the defaults.
            return Builder(context, spacingDp).apply(block).build()
        }
    }

    /**
     * LinearSpacingItemDecoration的构造方法为private，无法直接创建，只能通过此Builder来创建
     */
    class Builder(
        private val context: Context,
        private val spacingDp: Float,
    ) {
        /**
         * These defaults match the constructor's defaults, so an unconfigured Builder gives
         * spacing only.
         */
        private var dividerColor = 0
        private var includeStart = false
        private var includeEnd = false
        private var dividerPaddingDp = 0f
        private var isDrawLastItem = false
        private var isDrawLineFullParent = false

        /**
         * Sets all four divider options at once, and isDrawLineFullParent falls back to false when
         * omitted.
         */
        fun divider(
            dividerColor: Int,
            dividerPaddingDp: Float,
            isDrawLastItem: Boolean,
            isDrawLineFullParent: Boolean = false,
        ): Builder {
            this.dividerColor = dividerColor
            this.dividerPaddingDp = dividerPaddingDp
            this.isDrawLastItem = isDrawLastItem
            this.isDrawLineFullParent = isDrawLineFullParent
            return this
        }

        fun includeStart(includeStart: Boolean): Builder {
            this.includeStart = includeStart
            return this
        }

        fun includeEnd(includeEnd: Boolean): Builder {
            this.includeEnd = includeEnd
            return this
        }

        /**
         * Sets both edges together. A later call to includeStart or includeEnd overrides its own
         * side.
         */
        fun includeEdge(includeEdge: Boolean): Builder {
            this.includeStart = includeEdge
            this.includeEnd = includeEdge
            return this
        }

        fun build(): LinearSpacingItemDecoration {
            return LinearSpacingItemDecoration(
                context,
                spacingDp,
                dividerColor,
                includeStart,
                includeEnd,
                dividerPaddingDp,
                isDrawLastItem,
                isDrawLineFullParent,
            )
        }
    }
}
