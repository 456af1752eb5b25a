/*
 * A smooth scroller that stops with the target item's bottom edge at the RecyclerView's bottom.
 */
package cn.com.dalbelia.android.browser.ui.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 滚动到指定item到底部
 */
class BottomSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
