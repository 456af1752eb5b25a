/*
 * Fills a rounded post card from a RecommendTodayModel with the community logo and name, a
 * headline or body text, an optional video badge and cover, interaction text and the poster's name
 * and avatar. Text fields fall back to an empty string on null, so rebinding a recycled view
 * clears the previous post's text. Tapping the card opens linkUrl, while tapping the logo or the
 * community name opens clubUrl. Each of these taps is reported through RecommendTodayViewHolder
 * with its own label.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayPostBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.gilde.GlideUtils

/**
 * 精彩动态
 */
class RecommendTodayPostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewRecommendTodayPostBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_6dp)
    }

    fun bindData(data: RecommendTodayModel) {
        binding.run {
            GlideUtils.loadImage(data.communityLogo ?: "", recommendTodayPostIv)
            recommendTodayPostTv.text = data.communityName ?: ""
            // The typeface is set in both branches because a reused view would otherwise stay bold
            // after showing a titled post.
            if (!TextUtils.isEmpty(data.title)) {
                recommendTodayPostDetailTv.text = data.title
                recommendTodayPostDetailTv.setTypeface(null, Typeface.BOLD)
            } else {
                recommendTodayPostDetailTv.text = data.postText ?: ""
                recommendTodayPostDetailTv.setTypeface(null, Typeface.NORMAL)
            }
            // isVideo is nullable, and null counts as not a video.
            recommendTodayPostPlayIv.isVisible = data.isVideo == true
            // TextUtils.isEmpty only checks for null or zero length, so a picUrl of " " shows the
            // cover and starts a load, unlike the blank check in the new-car card.
            recommendTodayPostCoverIv.isVisible = !TextUtils.isEmpty(data.picUrl)
            if (!TextUtils.isEmpty(data.picUrl)) {
                GlideUtils.loadImageRoundConner(
                    data.picUrl,
                    recommendTodayPostCoverIv,
                    0,
                    6,
                )
            }
            interactNumTv.text = data.bottomText ?: ""

            userNameTv.text = data.postUserName ?: ""
            userAvatarView.setAvatar(data.postUserAvatar ?: "")

            root.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
                RecommendTodayViewHolder.recommendClick(data, "动态-动态")
            }
            // One listener serves both the logo and the name, so both open clubUrl and report the
            // same label.
            val go2ClubClick = View.OnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.clubUrl ?: "")
                RecommendTodayViewHolder.recommendClick(data, "动态-去社区")
            }
            recommendTodayPostIv.setOnClickListener(go2ClubClick)
            recommendTodayPostTv.setOnClickListener(go2ClubClick)
        }
    }
}
