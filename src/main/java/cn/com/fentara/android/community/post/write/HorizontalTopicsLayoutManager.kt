/*
 * Lays topics out in a single horizontal, non-reversed row and reports that it cannot scroll
 * vertically, leaving vertical drags to parents.
 */
package cn.com.fentara.android.community.post.write

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private class HorizontalTopicsLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean = false
}
