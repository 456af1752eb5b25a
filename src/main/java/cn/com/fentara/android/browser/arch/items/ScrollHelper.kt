/*
 * Registers itself on the given RecyclerView when constructed and forwards every scroll callback
 * to the adapter. It turns scrolling into two listener events: onBottom, when a drag or fling
 * cannot go further down while enable is set, and onPreFetch, while scrolling down near the end.
 */
package cn.com.fentara.android.browser.arch.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollHelper(
    val recyclerView: RecyclerView,
    val adapter: BaseAdapter
) : RecyclerView.OnScrollListener() {

    init {
        recyclerView.addOnScrollListener(this)
    }

    var onScroll2BottomListener: OnScroll2BottomListener? = null
    var enable: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        adapter.onScrollStateChanged(recyclerView, newState)
        // Only non-idle states are checked, so reaching the end fires onBottom while the gesture
        // is still active.
        if (newState != RecyclerView.SCROLL_STATE_IDLE && enable) {
            if (!recyclerView.canScrollVertically(1)) {
                onScroll2BottomListener?.onBottom()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        adapter.onScrolled(recyclerView, dx, dy)
        // This check is not gated by enable and fires on every downward scroll step inside the
        // window: with 20 items and the default preLoadLength of 2, it triggers from last visible
        // position 18.
        if (dy > 0) {
            val layoutManager = recyclerView.layoutManager
            // Layout managers other than these two never trigger onPreFetch.
            when (layoutManager) {
                is LinearLayoutManager -> {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    if (lastVisibleItem >= totalItemCount - (onScroll2BottomListener?.preLoadLength()
                            ?: 0)) {
                        onScroll2BottomListener?.onPreFetch()
                    }
                }
                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemArr = layoutManager.findLastVisibleItemPositions(null)
                    // Every span is checked, and the largest last-visible position
                    // is used.
                    var firstVisible = lastVisibleItemArr[0]
                    lastVisibleItemArr.forEach {
                        firstVisible = kotlin.math.max(firstVisible, it)
                    }
                    if (firstVisible >= layoutManager.itemCount - (onScroll2BottomListener?.preLoadLength()
                            ?: 0)
                    ) {
                        onScroll2BottomListener?.onPreFetch()
                    }
                }
            }
        }
    }

    interface OnScroll2BottomListener {
        fun onBottom()
        fun onPreFetch()
        fun preLoadLength(): Int = 2
    }
}
