/*
 * Binds one video item's title and cover and reports a click on the item to the listener, passing
 * the bound video.
 */
package cn.com.fentara.android.ai.widget.card

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewAiCarVideoRowItemBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.model.AiCarVideoModel
import cn.com.fentara.android.browser.utils.showImage
import cn.com.fentara.android.community.util.UiUtils

class AiCarVideoRowViewHolder(
    private val binding: ViewAiCarVideoRowItemBinding,
    val listener: AiCarVideoRowAdapter.AiCarVideoOnClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        UiUtils.allCorner(binding.root, 4f)
        // The listener is set once per holder and reads data at click time. A recycled holder
        // reports the item it last bound, and a holder that was never bound ignores clicks.
        binding.root.setOnClickListener {
            data?.let { listener.onVideoClick(it) }
        }
        AiHelper.buildInterceptTouch(binding.root)
    }

    private var data: AiCarVideoModel? = null

    fun bind(item: AiCarVideoModel) {
        this.data = item
        binding.tvVideoTitle.text = item.title
        binding.ivVideoCover.showImage(item.cover)
    }

}
