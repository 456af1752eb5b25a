/*
 * Tells AsyncListDiffer when two column entries are the same row and when that row must be
 * redrawn.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel

class OriginalVideoDiffCallback : DiffUtil.ItemCallback<OriginalVideoModel>() {
    override fun areItemsTheSame(
        oldItem: OriginalVideoModel, newItem: OriginalVideoModel
    ): Boolean {
        // A row keeps its identity while its column name and its first video's id both match. Two
        // nulls count as equal, so entries with no name and no videos match each other.
        return (oldItem.columnName == newItem.columnName) && (oldItem.videoList?.firstOrNull()?.id == newItem.videoList?.firstOrNull()?.id)
    }

    override fun areContentsTheSame(
        oldItem: OriginalVideoModel, newItem: OriginalVideoModel
    ): Boolean {
        // Any difference found by the model's equals makes the row rebind.
        return oldItem == newItem
    }
}
