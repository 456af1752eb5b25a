/*
 * Shows a hot-topic row with a tag image and a title over a gradient background, and opens the
 * topic's appUrl when the row is tapped. bindData chooses between a bundled fallback image at a
 * fixed width and a remote tag image. For the remote image, the view width is first set from the
 * bitmap's aspect ratio, and then the image is loaded for display.
 */
package cn.com.fentara.android.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRelatedHotNewsBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import cn.com.fentara.android.video.data.HotTopicModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RelatedHotNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewRelatedHotNewsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The gradient background runs right to left between two colors and is set once,
        // independent of any bound model.
        binding.root.run {
            background = DrawableUtil.getGradientDrawable(
                intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFF4EC")),
                GradientDrawable.Orientation.RIGHT_LEFT,
                Res.dp2px(4f)
            )
        }
    }

    fun bindData(model: HotTopicModel) {
        binding.apply {
            // runCatching swallows exceptions thrown synchronously while setting up the image, so
            // a failure there still lets the title and click listener be bound.
            runCatching {
                // With no tag image, the view gets a fixed width of Res.dp2px(67f) and the bundled
                // drawable.
                if (model.tagPic.isBlank()) {
                    val params = hotNewsIv.layoutParams
                    params.width = Res.dp2px(67f)
                    hotNewsIv.layoutParams = params
                    hotNewsIv.setImageResource(R.drawable.img_related_hot_news)
                } else {
                    // The bitmap is fetched here only to read its dimensions. The same URL is then
                    // loaded into the view through GlideUtils once the width is set.
                    Glide.with(hotNewsIv)
                        .asBitmap()
                        .load(model.tagPic)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Zero-size bitmaps are skipped, which guards the division and
                                // leaves the view unchanged. For example, a 200x50 bitmap gives a
                                // ratio of 4, so the width becomes 4 times Res.dp2px(12.5f).
                                if (resource.width > 0 && resource.height > 0) {
                                    val ratio = resource.width.toFloat() / resource.height
                                    val params = hotNewsIv.layoutParams
                                    params.width = (ratio * Res.dp2px(12.5f)).toInt()
                                    hotNewsIv.layoutParams = params
                                    GlideUtils.loadImage(model.tagPic, hotNewsIv, 0)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // No need to do anything here.
                            }
                        })
                }
            }
            hotNewsTitleTv.text = model.title
            // This sets the listener on the whole row, and each bindData call replaces the
            // previous one. The context is cast to Activity, so the row must be hosted in an
            // Activity for a tap to work.
            setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, model.appUrl)
            }
        }
    }

}
