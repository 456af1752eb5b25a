/*
 * Shows car ranking entries: ListAdapter diffs submitted lists with
 * VideoDetailCarRankDiffCallback, and all drawing and click handling for a row is left to
 * VideoDetailCarRankHolder.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import cn.com.dalbelia.android.browser.databinding.ViewVideoRankItemBinding
import cn.com.fentara.android.video.data.VideoCarRank

class VideoDetailCarRankAdapter : ListAdapter<VideoCarRank, VideoDetailCarRankHolder>(VideoDetailCarRankDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDetailCarRankHolder {
        // Inflated with the parent so it gets its layout params, but not attached; RecyclerView
        // attaches the row itself.
        val binding =
            ViewVideoRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoDetailCarRankHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoDetailCarRankHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }
}
