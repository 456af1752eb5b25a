/*
 * Gives each RecyclerView grid item left and right insets that depend on its column, plus a fixed
 * bottom inset. getItemOffsets asks extractGridData for span count, span index and span size, read
 * from the GridLayoutManager or StaggeredGridLayoutManager and the child's layout params. It then
 * splits horizontalSpacing by column.
 */
package cn.com.fentara.android.personal.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the same spacing both ways.
     */
    constructor(spacing: Int) : this(spacing, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (spanCount, spanIndex, spanSize) = extractGridData(parent, view)

        // With 3 spans and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20,
        // 30, so every gap between columns and both outer edges come to 30.
        outRect.left = (horizontalSpacing * ((spanCount - spanIndex) / spanCount.toFloat())).toInt()

        outRect.right = (horizontalSpacing * ((spanIndex + spanSize) / spanCount.toFloat())).toInt()

        outRect.bottom = verticalSpacing
    }

    private fun extractGridData(parent: RecyclerView, view: View): GridItemData {
        val layoutManager = parent.layoutManager

        // Any layout manager other than these two, or none, throws UnsupportedOperationException.
        return when (layoutManager) {
            is GridLayoutManager -> extractGridLayoutData(layoutManager, view)

            is StaggeredGridLayoutManager -> extractStaggeredGridLayoutData(
                layoutManager,
                view
            )

            else -> throw UnsupportedOperationException("Bad layout params")
        }
    }

    private fun extractGridLayoutData(
        layoutManager: GridLayoutManager,
        view: View
    ): GridItemData {
        val layoutParams =
            view.layoutParams as GridLayoutManager.LayoutParams
        return GridItemData(
            layoutManager.spanCount,
            layoutParams.spanIndex,
            layoutParams.spanSize
        )
    }

    private fun extractStaggeredGridLayoutData(
        layoutManager: StaggeredGridLayoutManager,
        view: View
    ): GridItemData {
        val layoutParams =
            view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Full-span staggered items count as spanning the whole row; all others take one span.
        return GridItemData(
            layoutManager.spanCount,
            layoutParams.spanIndex,
            if (layoutParams.isFullSpan) layoutManager.spanCount else 1
        )
    }

    data class GridItemData(val spanCount: Int, val spanIndex: Int, val spanSize: Int)
}
