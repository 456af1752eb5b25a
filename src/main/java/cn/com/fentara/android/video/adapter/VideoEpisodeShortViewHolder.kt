/*
 * One short-episode row: an episode number from its adapter position, the short title and, for the
 * playing episode, a selected state plus focus on and animation of the indicator view. Clicks on
 * any other episode go to the listener.
 */
package cn.com.fentara.android.video.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemVideoEpisodeShortBinding
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.util.ChooseEpisodeListener

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Locale

class VideoEpisodeShortViewHolder(
    private val binding: ItemVideoEpisodeShortBinding,
    private val listener: ChooseEpisodeListener
) : RecyclerView.ViewHolder(binding.root) {

    private var data: VideoEpisode? = null

    init {
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // The episode already playing ignores clicks; with no data bound yet, nothing happens.
            data?.let {
                if (!it.isPlaying) {
                    listener.onChooseEpisode(it)
                }
            }
        }
    }

    fun bind(item: VideoEpisode) {
        data = item
        isPlaying(item.isPlaying)
        // Numbered from bindingAdapterPosition, not from a passed index, so position 2 reads 第3集.
        binding.tvShortEpisode.text =
            String.format(Locale.getDefault(), "第%d集", this.bindingAdapterPosition + 1)
        binding.tvShortTitle.text = item.shortTitle
    }

    private fun isPlaying(isPlay: Boolean) {
        binding.root.isSelected = isPlay
        if (isPlay) {
            // Focus is requested only when playing; the not-playing branch leaves focus as it is.
            binding.animV.requestFocus()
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
