/*
 * Extension helpers for RecyclerView. The edge checks report true whenever vertical scrolling in
 * that direction is impossible, including lists too short to scroll.
 */
package cn.com.dalbelia.android.browser.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 描述: RecyclerView拓展
 */


/**
 * 是否已经滚动到顶部，这只影响竖直滚动
 */
fun RecyclerView.isScrollToTop(): Boolean {
    return !canScrollVertically(-1)
}

/**
 * 是否已经滚动到底部，这只影响竖直滚动
 */
fun RecyclerView.isScrollToBottom(): Boolean {
    return !canScrollVertically(1)
}

/**
 * 平滑滚动到底部位置
 */
fun RecyclerView.smoothScrollToBottom() {
    // Does nothing without an adapter, with an empty adapter, or, through the safe call, without a
    // layout manager.
    val count = adapter?.itemCount ?: return
    if (count <= 0) return
    val position = count - 1
    val manager = layoutManager
    val scroller = BottomSmoothScroller(context)
    scroller.targetPosition = position
    manager?.startSmoothScroll(scroller)
}
