/*
 * Renders one recommended content entry with its title and cover image, plus a play icon and
 * duration label for videos. bindData can be called repeatedly, and each call shows or hides the
 * video-only views to match the item being bound.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.data.entity.serial.AppContent
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialContentItemBinding
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

internal class AiCarSerialContentItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = ViewAiCarSerialContentItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only the cover image gets rounded corners, not the whole item.
        UiUtils.allCorner(binding.ivCover, 4f)
    }

    fun bindData(data: AppContent) {
        binding.tvTitle.text = data.title
        binding.tvDuration.isVisible = data.isVideo
        binding.ivPlayIcon.isVisible = data.isVideo
        // The duration text is only rewritten for videos; for other items old text may remain, but
        // its view is hidden.
        if (data.isVideo) {
            // duration is in seconds, the formatter takes milliseconds
            binding.tvDuration.text = StringUtils.getTimeFormat(data.duration * 1000)
        }
        binding.ivCover.loadImage(data.coverImage)
    }
}
