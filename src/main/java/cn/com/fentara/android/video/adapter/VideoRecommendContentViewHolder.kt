/*
 * Binds one recommended video card: title, duration, and a cover image loaded with Glide into a
 * custom target that resizes the cover to the picture's aspect ratio. Each bind clears the
 * previous target before starting a new request, so an image requested for an earlier item is not
 * drawn into a recycled holder. Taps report the item last bound.
 */
package cn.com.fentara.android.video.adapter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemVideoRecommendContentBinding
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.data.VideoRecommendContent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * <pre>
 *     desc  : 视频内容推荐ViewHolder
 * </pre>
 */
class VideoRecommendContentViewHolder(
    private val binding: ItemVideoRecommendContentBinding,
    listener: VideoRecommendContentAdapter.OnVideoRecommendContentClick
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read by the click listener set once in init, so taps before the first bind are ignored.
     */
    private var data: VideoRecommendContent? = null

    /** The cover target of the current bind, cleared when the holder is bound again. */
    private var coverTarget: CustomTarget<Drawable>? = null

    init {
        UiUtils.allCorner(binding.root, 8f)
        binding.root.setOnClickListener {
            data?.let(listener::onClick)
        }
    }

    fun bind(item: VideoRecommendContent) {
        data = item
        binding.tvVideoName.text = item.videoTitle
        binding.tvDuration.text = item.videoDuration

        // Cancels the previous bind's request before the new one starts. The new target is then
        // stored for the next bind to clear.
        Glide.with(binding.ivCover).clear(coverTarget)
        coverTarget = Glide.with(binding.ivCover)
            .load(item.videoImage)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivCover.setImageDrawable(resource)
                    // Size the cover to the image's aspect ratio once the view has been measured
                    binding.ivCover.post {
                        // Runs after layout so measuredWidth is known. For example, a width of 540
                        // with a 1080x1920 image gives a height of 540*1920/1080 = 960, using
                        // integer math.
                        val width = binding.ivCover.measuredWidth
                        val height = width * resource.intrinsicHeight / resource.intrinsicWidth
                        // A width of 0 means the view has not been measured yet, so the layout
                        // params stay unchanged.
                        if (width > 0) {
                            binding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                this.width = width
                                this.height = height
                                // Clears the ratio constraint so the explicit pixel size decides
                                // the height.
                                this.dimensionRatio = ""
                            }
                        }
                    }
                }

                // Glide calls this when the request is cleared, for example by the next bind, and
                // the old drawable must no longer be shown. The request sets no placeholder, so
                // this empties the view.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.ivCover.setImageDrawable(placeholder)
                }
            })
    }
}
