/*
 * Fills a rounded new-car card from a RecommendTodayModel with a title and a cover picture. When
 * the model has no picture of its own, it also shows an overlay: series name, attribute badge,
 * time tip, a corner image and two entry rows. The constructor inflates the layout and builds the
 * fixed gradient backgrounds once. Each bindData call then sets the visibility of every overlay
 * view in both branches, so a reused view never keeps state from an earlier model. Taps open links
 * through AppUriJumpUtils, and a card tap is also reported through RecommendTodayViewHolder.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayNewCarBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import com.bumptech.glide.Glide

/**
 * 新车上市
 */
class RecommendTodayNewCarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent puts the inflated views inside this ConstraintLayout, so the card
     * needs no extra wrapper layout.
     */
    private val binding = ViewRecommendTodayNewCarBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_6dp)
        // Only the first two of the eight radius values are non-zero, so only one corner of the
        // blue gradient badge is rounded, by 6dp, to line up with the card's 6dp corners.
        binding.recommendTodayNewCarTypeLl.background = DrawableUtil.getGradientDrawable(
            intArrayOf(
                Color.parseColor("#FF4BC8FF"), Color.parseColor("#FF5176FF")
            ), GradientDrawable.Orientation.LEFT_RIGHT, floatArrayOf(
                Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f, 0f, 0f, 0f, 0f
            )
        )
        // Here the fifth and sixth radius values are the non-zero ones, so the translucent black
        // tip rounds the opposite corner from the badge above.
        binding.recommendTodayNewCarTipTv.background = DrawableUtil.getGradientDrawable(
            Color.parseColor("#4D000000"), floatArrayOf(
                0f, 0f, 0f, 0f, Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f
            )
        )
    }

    /**
     * Each call overwrites texts, images, visibility and click listeners, so the same view can be
     * rebound in a recycled list.
     */
    fun bindData(data: RecommendTodayModel) {
        binding.run {
            recommendTodayNewCarTitleTv.text = data.title

            carSerialTv.text = data.serialGroupName
            // Only the badge text is hidden here; its container recommendTodayNewCarTypeLl is
            // shown or hidden later by the picture branch.
            recommendTodayNewCarTypeTv.isVisible = !data.productAttribute.isNullOrBlank()
            recommendTodayNewCarTypeTv.text = data.productAttribute
            // This visibility holds only in the no-picture branch, which checks the same condition
            // again; the picture branch hides the tip regardless.
            recommendTodayNewCarTipTv.isVisible = !data.time.isNullOrBlank()
            recommendTodayNewCarTipTv.text = data.time

            // Blank counts as missing: a picUrl of "  " gives show = false, so defaultPic is
            // loaded and the overlays are shown.
            val show = !data.picUrl.isNullOrBlank()
            GlideUtils.loadImageRoundConner(
                if (show) data.picUrl else data.defaultPic,
                recommendTodayNewCarCoverIv,
                com.aliyun.demo.R.drawable.bbs_image_default,
                6
            )
            // A dedicated cover picture is shown on its own, without the overlays
            if (show) {
                // With a dedicated picture, every overlay view is hidden, including both entry
                // rows.
                recommendTodayNewCarTouIv.isGone = true

                entriesLl1.isGone = true
                entriesLl2.isGone = true
                carSerialTv.isGone = true
                recommendTodayNewCarTypeLl.isGone = true
                recommendTodayNewCarTipTv.isGone = true
            } else {
                carSerialTv.isVisible = true
                recommendTodayNewCarTouIv.isVisible = true
                recommendTodayNewCarTypeLl.isVisible = true
                recommendTodayNewCarTipTv.isVisible = !data.time.isNullOrBlank()

                // Any exception raised while starting the load is swallowed, so bindData still
                // goes on to set up the entry rows and click listeners.
                runCatching {
                    Glide.with(recommendTodayNewCarTouIv).load(data.touPic)
                        .error(cn.com.fentara.android.browser.R.color.transparent)
                        .placeholder(cn.com.fentara.android.browser.R.color.transparent)
                        .into(recommendTodayNewCarTouIv)
                }

                // Null items are dropped and a null list becomes empty, so the size check below
                // counts only real entries.
                val showEntries: List<RecommendTodayModel.SerialEntries> =
                    data.serialEntries?.filterNotNull() ?: listOf()
                // Both rows are shown only as a pair: a list [a, null] filters to one entry, so
                // both rows are hidden rather than leaving one row half filled.
                if (showEntries.size < 2) {
                    entriesLl1.isGone = true
                    entriesLl2.isGone = true
                } else {
                    entriesLl1.isVisible = true
                    entriesLl2.isVisible = true
                    val line = listOf<LinearLayout>(entriesLl1, entriesLl2)
                    val icons = listOf<ImageView>(entriesIv1, entriesIv2)
                    val texts = listOf<TextView>(entriesTv1, entriesTv2)
                    // Entries past the second change nothing, because every view list holds two
                    // items; with three entries, index 2 fails each index check.
                    showEntries.forEachIndexed { index, entries ->
                        if (index < icons.size) texts[index].text = entries.showTitle
                        icons.getOrNull(index)?.run {
                            runCatching {
                                Glide.with(icons[index]).load(entries.icon)
                                    .placeholder(cn.com.fentara.android.browser.R.color.transparent)
                                    .error(cn.com.fentara.android.browser.R.color.transparent)
                                    .into(icons[index])
                            }
                        }
                        // Each row's listener captures its own entry, so a tap on the second row
                        // opens the second entry's appLink.
                        line.getOrNull(index)?.run {
                            setOnClickListener {
                                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, entries.appLink)
                            }
                        }
                    }
                }
            }

            // A null linkUrl is passed on as an empty string, and the click is then reported with
            // the fixed label "新车上市".
            root.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
                RecommendTodayViewHolder.recommendClick(data, "新车上市")
            }
        }
    }
}
