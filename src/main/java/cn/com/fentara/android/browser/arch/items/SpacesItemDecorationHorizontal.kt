/*
 * Adds horizontal gaps between RecyclerView items: every item gets space on its left, and the last
 * item also gets space on its right.
 */
package cn.com.fentara.android.browser.arch.items

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecorationHorizontal(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A single-item list matches position 0 first, so it gets no right gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space.toDp(view.context)
        } else if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)) {
            outRect.left = space.toDp(view.context)
            outRect.right = space.toDp(view.context)
        } else {
            outRect.left = space.toDp(view.context)
        }
    }

    /**
     * Treats the receiver as dp and returns pixels; for example, 8 at density 2.0 gives 16.
     */
    fun Int.toDp(context: Context) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, toFloat(),
            context.resources.displayMetrics
        ).toInt()
}
