/*
 * Gives grid items equal gaps by splitting each column gap between the items beside it, with the
 * dp spacing converted to pixels once. With includeEdge, the outer edges get a full spacing too.
 */
package cn.com.dalbelia.android.browser.ui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 等间距网格布局
 *
 * @param context
 * @param spacingDp RecyclerView item之间的间距
 * @param includeEdge 边缘是否应该有偏移
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    context: Context,
    spacingDp: Float,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val spacing: Int = dip2px(context, spacingDp)

    /**
     * Rounds to the nearest pixel: 8 dp at density 2.75 is 22, plus 0.5, giving 23.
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
        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) return
        val spanCount: Int = layoutManager.spanCount
        val position: Int = parent.getChildAdapterPosition(view)
        // The column is derived assuming every item spans one column.
        val column = position % spanCount // item column

        if (includeEdge) {
            // With 3 spans and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
            // 10/30. Every item loses 40 px, and every gap, edges included, is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = this.spacing
            }
            outRect.bottom = this.spacing
        } else {
            // The same case without edges gives 0/20, 10/10 and 20/0; every row but the first gets
            // a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
