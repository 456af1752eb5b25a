/*
 * One long-episode row: it shows a numbered title and, for the episode now playing, a selected
 * state and a running animation. Clicks on any other episode go to the listener.
 */
package cn.com.fentara.android.video.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemVideoEpisodeLongBinding
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.util.ChooseEpisodeListener

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Locale

class VideoEpisodeLongViewHolder(
    private val binding: ItemVideoEpisodeLongBinding,
    private val listener: ChooseEpisodeListener
) : RecyclerView.ViewHolder(binding.root) {

    private var data: VideoEpisode? = null

    init {
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Clicking the episode already playing does nothing; before the first bind data is
            // null and clicks are ignored.
            data?.let {
                if (!it.isPlaying) {
                    listener.onChooseEpisode(it)
                }
            }
        }
    }

    fun bind(item: VideoEpisode, index: Int) {
        data = item
        isPlaying(item.isPlaying)
        // The index is zero-based, so index 0 with longTitle "A" shows "1.A".
        binding.tvEpisodeTitle.text = String.format(Locale.getDefault(), "%d.%s", index + 1, item.longTitle)
    }

    /**
     * Selected state, animation and visibility all follow isPlay together, so a reused row never
     * keeps the previous item's playing look.
     */
    private fun isPlaying(isPlay: Boolean) {
        binding.root.isSelected = isPlay
        if (isPlay) {
            binding.animV.playAnimation()
        } else {
            binding.animV.cancelAnimation()
        }
        binding.animV.isVisible = isPlay
    }

    fun onViewRecycled() {
        binding.animV.cancelAnimation()
    }
}
