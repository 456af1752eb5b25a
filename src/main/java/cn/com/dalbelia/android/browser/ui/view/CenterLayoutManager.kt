/*
 * Centres a chosen adapter position in the list's visible area. The animated path starts a
 * scroller whose target offset is the box centre minus the view centre. The instant path shifts
 * the list by the gap between the two centres. An item that is not laid out yet is first jumped
 * near the middle and then re-centred in a posted task.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose smoothScrollToPosition brings the item to the middle of the list
 * (e.g. the selected tab of a horizontal tab strip). With smooth = false the item is centred at
 * once, without animation.
 */
class CenterLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val smooth: Boolean = true
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Any position on an empty adapter also returns here.
        if (position < 0 || position >= itemCount) return
        if (!smooth) {
            scrollToCenterNow(recyclerView, position)
            return
        }
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private fun scrollToCenterNow(recyclerView: RecyclerView, position: Int) {
        val view = findViewByPosition(position)
        if (view != null) {
            val (start, end) = if (orientation == HORIZONTAL) {
                getDecoratedLeft(view) to getDecoratedRight(view)
            } else {
                getDecoratedTop(view) to getDecoratedBottom(view)
            }
            val boxStart = if (orientation == HORIZONTAL) paddingLeft else paddingTop
            val boxEnd = if (orientation == HORIZONTAL) width - paddingRight else height - paddingBottom
            // Example, horizontal, width 1080, no padding: the box centre is 540. A view from 900
            // to 1100 has centre 1000, so delta is 460, and scrollBy(460, 0) moves the view to
            // 540.
            val delta = (start + (end - start) / 2) - (boxStart + (boxEnd - boxStart) / 2)
            if (orientation == HORIZONTAL) recyclerView.scrollBy(delta, 0) else recyclerView.scrollBy(0, delta)
        } else {
            val size = if (orientation == HORIZONTAL) width else height
            scrollToPositionWithOffset(position, size / 2)
            // Runs later, and centres the item exactly only if it is laid out by then; otherwise
            // the offset placement stands.
            recyclerView.post {
                if (findViewByPosition(position) != null) scrollToCenterNow(recyclerView, position)
            }
        }
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Ignores snapPreference. Using the example above it returns 540 − 1000 = −460, since dt
         * moves the view rather than the content.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        /**
         * At 480 dpi this gives about 0.21 ms per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            MILLIS_PER_INCH / displayMetrics.densityDpi
    }

    private companion object {
        const val MILLIS_PER_INCH = 100f
    }
}
