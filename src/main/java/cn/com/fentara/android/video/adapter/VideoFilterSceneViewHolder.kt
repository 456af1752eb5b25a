/*
 * Shows one scene option as text on the row's root view and reports taps with the scene last
 * bound.
 */
package cn.com.fentara.android.video.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemVideoFilterSceneBinding
import cn.com.fentara.android.video.data.VideoFilterScene

/**
 * <pre>
 *     desc  : 视频：筛选应用场景ViewHolder
 * </pre>
 */
class VideoFilterSceneViewHolder(
    private val binding: ItemVideoFilterSceneBinding,
    private val listener: VideoFilterSceneAdapter.OnVideoFilterSceneClick
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until bind runs, so taps before that do nothing.
     */
    private var data: VideoFilterScene? = null

    init {
        binding.root.setOnClickListener {
            data?.let(listener::onClick)
        }
    }

    fun bind(item: VideoFilterScene) {
        data = item

        binding.root.text = item.scene

        updateIsSelect(item.isSelected)
    }

    /**
     * Called by bind and by the adapter's payload path; only the root's selected flag changes
     * here.
     */
    fun updateIsSelect(isSelect: Boolean) {
        binding.root.isSelected = isSelect
    }
}
