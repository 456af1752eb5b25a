/*
 * Lays items out in a 3-column grid that refuses to scroll in either direction.
 */
package cn.com.fentara.android.community.post.write

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class WritePostMediaLayoutManager(
    context: Context
) : GridLayoutManager(
    context,
    3
) {
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
