/*
 * Keeps a title RecyclerView and a set of registered row lists scrolled to the same horizontal
 * offset. A touch-down stops every list, so a new gesture starts from rest. Only horizontal nested
 * scrolls are accepted, and each pre-scroll dx is replayed on the title and on the other attached
 * lists. During a fling the lists are first snapped to the title's offset. When a scroll stops,
 * every list is aligned to the title again.
 */
package cn.com.fentara.android.browser.module.library.params

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.behavior.UnderLayoutBehavior

class CarParamsConfigBehavior(context: Context?, attrs: AttributeSet?) :
    UnderLayoutBehavior<View>(context, attrs) {
    var target: View? = null
    /**
     * Lists kept in step with the title; filled through addList.
     */
    val allList = mutableListOf<RecyclerView>()
    var title: RecyclerView? = null

    fun addList(list: RecyclerView) {
        // The duplicate check stops one list from being scrolled twice for a single event.
        if (!allList.contains(list)) {
            allList.add(list)
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        // Stops any leftover fling in the title, the child and all lists, so no list keeps
        // drifting while the finger drags another.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            findTitle(parent)?.apply {
                stopScroll()
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH) // 停止所以滑动
            }
            if (parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())) {
                if (child is RecyclerView) {
                    child.apply {
                        stopScroll()
                        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH) // 停止所以滑动
                    }
                }
            }
            allList.forEach { recycler ->
                recycler.apply {
                    stopScroll()
                    stopNestedScroll(ViewCompat.TYPE_NON_TOUCH) // 停止所以滑动
                }
            }

        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Requires a target nested below the direct child and axes exactly equal to horizontal, so
        // a combined horizontal|vertical value is rejected.
        return target != directTargetChild && axes == ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Example: dx=-20 on a list already at its left edge makes canScrollHorizontally(-1)
        // false, so the fling is stopped and nothing is synced.
        if (isScrollToEnd(dx, target) && type == ViewCompat.TYPE_NON_TOUCH) {
            ViewCompat.stopNestedScroll(target, type)
            return
        }
        // When the title is the target, it has already moved by its own scroll, so dx is only
        // applied to it for other targets.
        if (target.id != R.id.list_params_title) {
            findTitle(coordinatorLayout)?.apply { scrollBy(dx, 0) }
        }

        allList.forEach { view ->
            if (view != target && view.isAttachedToWindow) {
                if (
                    type == ViewCompat.TYPE_NON_TOUCH &&
                    target.id != R.id.list_row
                ) {
                    findTitle(coordinatorLayout)?.also { title ->
                        val titleX = title.computeHorizontalScrollOffset()
                        val nextX = view.computeHorizontalScrollOffset()
                        // Example: title at 300 and list at 280 gives scrollBy(20), so the list
                        // matches the title before dx is added.
                        if (nextX != titleX) { // 校正滑动距离
                            view.scrollBy(titleX - nextX, 0)
                        }
                    }
                }
                view.scrollBy(dx, 0)
            }
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        // Final alignment once a drag or fling ends, so drift built up during the scroll is
        // removed.
        findTitle(coordinatorLayout)?.apply {
            val titleX = computeHorizontalScrollOffset()
            allList.forEach { view ->
                if (view.isAttachedToWindow) {
                    val nextX = view.computeHorizontalScrollOffset()
                    if (nextX != titleX) {
                        view.scrollBy(titleX - nextX, 0)
                    }
                }
            }
        }
    }

    /**
     * True only when dx is nonzero and the view cannot move further in that direction; dx of zero
     * gives false.
     */
    fun isScrollToEnd(dx: Int, view: View): Boolean {
        return (dx < 0 && !view.canScrollHorizontally(-1)) || (dx > 0 && !view.canScrollHorizontally(
            1
        ))
    }

    fun findTitle(parent: CoordinatorLayout): RecyclerView? {
        // Cached after the first successful lookup; while the view is not found, the field stays
        // null and the lookup is repeated on the next call.
        if (title == null) {
            title = parent.findViewById(R.id.list_params_title)
        }
        return title
    }

}
