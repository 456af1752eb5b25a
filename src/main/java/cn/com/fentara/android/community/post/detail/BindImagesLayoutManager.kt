/*
 * Three-column GridLayoutManager that reports no vertical or horizontal scrolling, so its
 * RecyclerView never scrolls its own content.
 */
package cn.com.fentara.android.community.post.detail

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class BindImagesLayoutManager(context: Context) : GridLayoutManager(context,3){
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
