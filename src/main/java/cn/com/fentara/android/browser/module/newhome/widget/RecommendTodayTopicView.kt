/*
 * Renders one recommended topic card: bindData fills the title and topic label, picks a cover
 * image, and wires a click that opens the item's link and reports the click. The inflated layout
 * lives in binding, which is created once with the view, so bindData can be called again to rebind
 * the same view to another model.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayTopicBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.common.gilde.GlideUtils

class RecommendTodayTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflates the layout with this view as its parent, so the child views are attached here
     * rather than to a separate root.
     */
    private val binding =
        ViewRecommendTodayTopicBinding.inflate(LayoutInflater.from(context), this)


    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_6dp)
    }


    fun bindData(data: RecommendTodayModel, cardWidth: Int) {
        binding.apply {
            recommendTodayTopicTv.text = data.topicName ?: ""
            recommendTodayTopicTitleTv.text = data.title ?: ""
            // When picUrl is null or blank, the card falls back to defaultPic and shows the topic
            // label and its icon. For example, picUrl = " " gives noDefaultPic = true, so
            // defaultPic loads and both views become VISIBLE.
            val noDefaultPic = data.picUrl.isNullOrBlank()
            val picUrl = if (noDefaultPic) data.defaultPic else data.picUrl
            // Any exception from the image load is caught and dropped, so binding still goes on to
            // the visibility and click setup.
            runCatching {
                GlideUtils.loadImageRoundConner(
                    picUrl ?: "",
                    recommendTodayTopicCoverIv,
                    com.aliyun.demo.R.drawable.bbs_image_default,
                    6
                )
            }
            recommendTodayTopicTv.visibility = if (noDefaultPic) View.VISIBLE else View.GONE
            topicQueIv.visibility = if (noDefaultPic) View.VISIBLE else View.GONE
            root.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
                RecommendTodayViewHolder.recommendClick(data, "话题-去参与")
            }

        }
    }


    /**
     * Applies a fixed line height, converted from sp to pixels, over the whole builder text; below
     * Android Q the builder is left unchanged.
     */
    private fun setLineHeightSpan(builder: SpannableStringBuilder, sp: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val lineHeightSpan = LineHeightSpan.Standard(DisplayUtils.spTopx(sp).toInt())
            builder.setSpan(
                lineHeightSpan,
                0,
                builder.length,
                Spanned.SPAN_MARK_MARK
            )
        }
    }

}
