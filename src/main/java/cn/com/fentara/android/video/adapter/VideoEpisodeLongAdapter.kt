/*
 * Lists long-form episodes, with ListAdapter diffing through VideoEpisode's item callback. Each
 * row gets its position so the holder can number it, plus the shared listener for selection.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemVideoEpisodeLongBinding
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.util.ChooseEpisodeListener

class VideoEpisodeLongAdapter(
    private val listener: ChooseEpisodeListener
) : ListAdapter<VideoEpisode, VideoEpisodeLongViewHolder>(VideoEpisode.getDiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoEpisodeLongViewHolder {
        val binding = ItemVideoEpisodeLongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoEpisodeLongViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: VideoEpisodeLongViewHolder, position: Int) {
        val episode = getItem(position)
        holder.bind(episode, position)
    }

    /**
     * Stops the row's animation when it is recycled, so a reused view does not keep animating.
     */
    override fun onViewRecycled(holder: VideoEpisodeLongViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }
}
