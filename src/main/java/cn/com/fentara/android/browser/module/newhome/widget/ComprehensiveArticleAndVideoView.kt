/*
 * Shows an article or video item in the feed: a title-bar image, a button label, a title of at
 * most two lines, an optional rounded cover and a play icon, on a rounded background. bindData
 * fills every view from the model and sets the click listener. A click records analytics, opens
 * the model's linkUrl and reports the click.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveArticleAndVideoBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.type_Video
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ComprehensiveArticleAndVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Inflating with this layout as the parent attaches the bound views directly to it.
     */
    private val binding: ViewComprehensiveArticleAndVideoBinding =ViewComprehensiveArticleAndVideoBinding.inflate(LayoutInflater.from(context),this)


    init {
        setBackgroundResource(R.drawable.shape_comprehensive_bg)
    }


    fun bindData(data: RecommendTodayModel) {

            //标题条
            GlideUtils.loadImage(data.titlePic, binding.topBg)
            //标题条右边说明
            binding.buttonTv.text =  data.buttonText
            //内容标题
            binding.articleTitleTv.maxLines = 2
            binding.articleTitleTv.text =  data.title
            // Turning null into "" lets one isBlank check cover null, empty and whitespace-only
            // URLs; for example, " " hides the cover.
            val picUrl = data.picUrl ?: ""
            if (picUrl.isBlank()) {
                binding.coverIv.visibility = View.GONE
            } else {
                binding.coverIv.visibility = View.VISIBLE
                GlideUtils.loadImageRoundConner(data.picUrl ?: "'",  binding.coverIv,com.aliyun.demo.R.drawable.bbs_image_default,6)
            }

            // Both branches set the visibility explicitly, so the play icon appears only when the
            // type is type_Video.
            binding.playIv.visibility =   if (data.type == type_Video) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            onArticleClick(data,it)
        }

    }

    private fun onArticleClick(model: RecommendTodayModel,view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // A null linkUrl is passed on as an empty string.
        AppUriJumpUtils.dispatchByUrl(view.context as Activity, null, model.linkUrl ?: "")
        RecommendTodayViewHolder.recommendClick(model,"资讯-去看看")
    }

}
