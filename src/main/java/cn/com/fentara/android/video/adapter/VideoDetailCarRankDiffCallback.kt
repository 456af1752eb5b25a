package cn.com.fentara.android.video.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.video.data.VideoCarRank

/**
 * Rows are the same car when serial group and model match; contents are equal when every field
 * matches.
 */
class VideoDetailCarRankDiffCallback : DiffUtil.ItemCallback<VideoCarRank>() {
    override fun areItemsTheSame(oldItem: VideoCarRank, newItem: VideoCarRank): Boolean {
        return oldItem.serialGroupId == newItem.serialGroupId && oldItem.modelName == newItem.modelName
    }

    override fun areContentsTheSame(oldItem: VideoCarRank, newItem: VideoCarRank): Boolean {
        return oldItem == newItem
    }
}
