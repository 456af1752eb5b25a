/*
 * Draws a dashed vertical timeline in a left gutter beside each list item, with a point icon
 * centered on the item's tagged content view. getItemOffsets reserves that gutter and a bottom
 * gap, and onDraw extends each segment through the gap so the segments join.
 */
package cn.com.fentara.android.video.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px

internal class ContentItemDecoration : RecyclerView.ItemDecoration() {

    private val dashWidth = dp2px(1)
    private val dashHeight = dp2px(2)
    private val dashSpacing = dp2px(4)
    private val dashColor: Int = Color.parseColor("#FFD1B6")
    private val dashPath = Path()
    /**
     * Vertical dashes are dashHeight long, separated by dashSpacing gaps.
     */
    private val dashPaint = Paint()
        .apply {
            strokeWidth = dashWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = dashColor
            pathEffect = DashPathEffect(floatArrayOf(dashHeight, dashSpacing), 0f)
        }

    private val iconPaint = Paint()
    private val horizontalPadding = 16.dp()
    private val bottomPadding = 12.dp()
    private val iconSize = 12.dp()
    private val iconRightPadding = 6.dp()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The icon is loaded and rasterized to an iconSize square on each draw pass.
        val drawable = ContextCompat.getDrawable(parent.context, R.drawable.ic_ai_video_content_timeline_point)
        val bitmap = drawable?.toBitmap(iconSize, iconSize)
        parent.children.forEachIndexed { index, view ->
            //时间戳的top
            val top = view.top.toFloat()
            //时间戳的bottom
            val bottom = view.bottom.toFloat() + bottomPadding

            //内容的view
            val contentView = view.findViewWithTag<View>("dalbelia_video_ai_timeline")
            // Without a tagged content view, both values fall back to 0, so the center lands on
            // the item's top and no icon is drawn.
            val contentViewHeight = contentView?.height ?: 0
            val contentViewY = (contentView?.top ?: 0) + top

            // vertical center of the content view
            val dashStartY = ((contentViewHeight + contentViewY) - contentViewY) / 2 + contentViewY
            // The icon spans horizontalPadding to horizontalPadding + iconSize, inside the left
            // offset from getItemOffsets.
            val dashStartX = (horizontalPadding + iconSize / 2).toFloat()
            val iconLeft = dashStartX - iconSize / 2
            val iconTop = dashStartY - iconSize / 2

            dashPath.reset()
            // The first attached child starts its line at its icon, leaving no dash above it.
            if (index == 0) {
                //第一个时间戳上面虚线_短一点
                dashPath.moveTo(dashStartX, dashStartY)
            } else {
                dashPath.moveTo(dashStartX, top)
            }
            dashPath.lineTo(dashStartX, bottom)
            c.drawPath(dashPath, dashPaint)
            if (contentView != null && bitmap != null) {
                c.drawBitmap(bitmap, iconLeft, iconTop, iconPaint)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The left offset holds the padding, the icon and its spacing; onDraw fills the bottom gap
        // with dashes.
        outRect.set(
            horizontalPadding + iconSize + iconRightPadding,
            0,
            horizontalPadding,
            bottomPadding,
        )
    }
}
