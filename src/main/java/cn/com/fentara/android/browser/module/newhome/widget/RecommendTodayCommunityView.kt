/*
 * Fills one community card of the home selection feed and makes it open the item's link. The cover
 * comes from picUrl when that is not blank. Otherwise the card falls back to defaultPic and also
 * fills in the community name and logo, so those two are set only on that path. Each Glide load is
 * wrapped in its own runCatching, so one failing load does not stop the others or the click setup.
 * A click dispatches the link and records it under the label 社区-进入社区.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayCommunityBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.helper.DrawableUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * @description: 首页-精选-社区
 **/
class RecommendTodayCommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewRecommendTodayCommunityBinding =
        ViewRecommendTodayCommunityBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The white rounded background is set once when the view is built, and bindData does not
        // change it.
        setBackgroundResource(R.drawable.shape_solid_white_corners_6dp)
        DrawableUtil.getGradientDrawable(
            intArrayOf(
                Color.parseColor("#FFF6F1"), Color.parseColor("#FFF6F1"),
                Color.parseColor("#FFFFFF")
            ), GradientDrawable.Orientation.LEFT_RIGHT,
            Res.dp2px(10F)
        )

        DrawableUtil.getGradientDrawable(
            intArrayOf(
                Color.parseColor("#FF5827"), Color.parseColor("#FF8619")
            ), GradientDrawable.Orientation.LEFT_RIGHT,
            Res.dp2px(13F)
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: RecommendTodayModel) {
        binding.recommendTodayCommunityTitleTv.text = data.title ?: ""
        // The cover view is passed to UiUtils.allCorner on every bind, alongside the
        // RoundedCorners transform that each load below applies.
        UiUtils.allCorner(binding.recommendTodayCommunityCoverIv, 6)
        // picUrl counts only when it is non-null and not blank; a null, empty or whitespace-only
        // value takes the fallback branch.
        if (data.picUrl?.isNotBlank() == true) {
            runCatching {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // image rather than from the source.
                Glide.with(binding.recommendTodayCommunityCoverIv)
                    .load(data.picUrl ?: "")
                    .apply(
                        RequestOptions()
                            .transforms(CenterCrop(), RoundedCorners(Res.dp2px(6F)))
                    )
                    .into(binding.recommendTodayCommunityCoverIv)
            }
        } else {
            runCatching {
                Glide.with(binding.recommendTodayCommunityCoverIv)
                    .load(data.defaultPic ?: "")
                    .apply(
                        RequestOptions()
                            .transforms(CenterCrop(), RoundedCorners(Res.dp2px(6F)))
                    )
                    .into(binding.recommendTodayCommunityCoverIv)
            }
            binding.recommendTodayCommunityTv.text = data.communityName
            runCatching {
                // The logo uses FitCenter instead of CenterCrop, so the whole image is scaled to
                // fit before its corners are rounded.
                Glide.with(binding.recommendTodayCommunityLogoIv)
                    .load(data.communityLogo ?: "")
                    .apply(
                        RequestOptions()
                            .transforms(FitCenter(), RoundedCorners(Res.dp2px(6F)))
                    )
                    .into(binding.recommendTodayCommunityLogoIv)
            }
        }

        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // A null linkUrl is passed as an empty string, and the click is recorded after the
            // dispatch call returns.
            AppUriJumpUtils.dispatchByUrl(
                it.context as Activity?,
                null,
                data?.linkUrl ?: ""
            )
            RecommendTodayViewHolder.recommendClick(
                data,
                "社区-进入社区"
            )

        }
    }
}
