/*
 * Displays recommended videos from PagingData. PagingDataAdapter loads further pages as items are
 * accessed and diffs updates with DiffCallback. Rows are built by VideoRecommendContentViewHolder,
 * and taps reach the OnVideoRecommendContentClick passed in.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.dalbelia.android.browser.databinding.ItemVideoRecommendContentBinding
import cn.com.fentara.android.video.data.VideoRecommendContent

/**
 * <pre>
 *     desc  : 视频推荐内容Adapter
 * </pre>
 */
class VideoRecommendContentAdapter constructor(
    private val listener: OnVideoRecommendContentClick
) : PagingDataAdapter<VideoRecommendContent, VideoRecommendContentViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoRecommendContentViewHolder {
        val binding = ItemVideoRecommendContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoRecommendContentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: VideoRecommendContentViewHolder, position: Int) {
        // getItem returns null for placeholders of pages not loaded yet, and in that case bind is
        // skipped.
        getItem(position)?.let(holder::bind)
    }

    fun interface OnVideoRecommendContentClick {
        fun onClick(content: VideoRecommendContent)
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoRecommendContent>() {
        /**
         * Items are matched by contentId, so an entry whose other fields change is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: VideoRecommendContent, newItem: VideoRecommendContent): Boolean {
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: VideoRecommendContent, newItem: VideoRecommendContent): Boolean {
            return oldItem == newItem
        }
    }
}
