/*
 * Lists short episodes from a private copy of the submitted list. Every submit rebinds all rows,
 * and recycled rows stop their animation.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemVideoEpisodeShortBinding
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.util.ChooseEpisodeListener

class VideoEpisodeShortAdapter(
    private val listener: ChooseEpisodeListener
) : RecyclerView.Adapter<VideoEpisodeShortViewHolder>() {

    private val episodes = mutableListOf<VideoEpisode>()

    /**
     * Copies the elements, so later changes to the caller's list are not shown until it is
     * submitted again. No diff is done, so notifyDataSetChanged rebinds every row, and an empty
     * list leaves zero rows.
     */
    fun submitList(list: List<VideoEpisode>) {
        episodes.clear()
        episodes.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VideoEpisodeShortViewHolder {
        val binding =
            ItemVideoEpisodeShortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoEpisodeShortViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: VideoEpisodeShortViewHolder, position: Int) {
        holder.bind(episodes[position])
    }

    override fun getItemCount(): Int = episodes.size

    /**
     * Cancels the row's animation before the view is reused.
     */
    override fun onViewRecycled(holder: VideoEpisodeShortViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }
}
