/*
 * Fills one card of the home selection feed with a two-line title and a rounded cover, and makes
 * the whole card open the item's link. The play icon and the tag are always hidden, and the mask
 * is hidden only for type 8. A click dispatches the link and then reports the click with a
 * position label based on the type.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayArticleAndVideoBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import com.aliyun.demo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * @description: 首页-精选-动态
 **/
class RecommendTodayArticleAndVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewRecommendTodayArticleAndVideoBinding =
        ViewRecommendTodayArticleAndVideoBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun bindData(data: RecommendTodayModel) {
        // Only types 4 and 8 change behaviour. Type 8 removes the mask and labels clicks banner,
        // type 4 labels them 动态-动态, and any other type gets an empty label.
        val isDynamic = data.type == 4
        val isBanner = data.type == 8
        binding.articleTitleTv.maxLines = 2
        binding.articleTitleTv.text = data.title
        GlideUtils.loadImageRoundConner(
            data.picUrl ?: "'",
            binding.coverIv,
            R.drawable.bbs_image_default,
            6
        )
        binding.playIv.visibility = View.GONE
        binding.tagTv.visibility = View.GONE
        binding.maskView.visibility = if (isBanner) View.GONE else View.VISIBLE

        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(
                it.context as Activity?,
                null,
                data?.linkUrl ?: ""
            )
            // The label is chosen at click time from flags captured at bind time, so it matches
            // the data this listener was created for.
            var positionTitle = ""
            if (isBanner) positionTitle = "banner"
            else if (isDynamic) positionTitle = "动态-动态"
            RecommendTodayViewHolder.recommendClick(data, positionTitle)
        }
    }
}
