/*
 * Renders one recommended-community card from a RecommendTodayModel. The view draws a fixed
 * rounded background, and callers fill it through bindData, which can be called again to rebind.
 * bindData sets the header image, title and button text, switches the logo slot between a large
 * picture and a small logo, and installs a click handler that opens the link and records the
 * click.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveCommunityBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ComprehensiveCommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewComprehensiveCommunityBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_comprehensive_bg)
    }

    fun bindData(data: RecommendTodayModel) {
        GlideUtils.loadImage(
            data.titlePic,
            binding.recommendTodayCommunityTopBg
        )
        // A null title is shown as empty text, so a rebind clears any earlier title.
        binding.recommendTodayCommunityTitleTv.text = data.title ?: ""
        binding.buttonTv.text = data.buttonText
        // Any exception from resizing the logo or starting a Glide load is caught and dropped, so
        // the click handler below is still installed.
        runCatching {
            // A picture is shown large; without one the small community logo is shown instead
            if(!data.picUrl.isNullOrBlank()) {
                // Both branches set width, height and both margins, so rebinding with the other
                // case keeps nothing from the previous layout. For example, a picture gives an
                // 80x60 dp image flush to its corner, while a logo gives 40x40 dp inset by 10 dp.
                binding.recommendTodayCommunityLogoIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = Res.dp2px(80f)
                    height = Res.dp2px(60f)

                    marginEnd = 0
                    bottomMargin = 0
                }
                Glide.with(binding.recommendTodayCommunityLogoIv).load(data.picUrl ?: "")
                    .apply(RequestOptions().transforms(FitCenter(), RoundedCorners(Res.dp2px(8f))))
                    .into(binding.recommendTodayCommunityLogoIv)
            }else{
                binding.recommendTodayCommunityLogoIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = Res.dp2px(40f)
                    height = Res.dp2px(40f)
                    marginEnd = Res.dp2px(10f)
                    bottomMargin = Res.dp2px(10f)
                }
                Glide.with(binding.recommendTodayCommunityLogoIv).load(data.communityLogo ?: "")
                    .apply(RequestOptions().transforms(FitCenter(), RoundedCorners(Res.dp2px(6f))))
                    .into(binding.recommendTodayCommunityLogoIv)
            }
        }
        // Each bind replaces the listener, so a click always uses the latest model; a null linkUrl
        // is dispatched as an empty string.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
            // The click is recorded with a fixed label after the jump is dispatched.
            RecommendTodayViewHolder.recommendClick(data, "社区-去讨论")
        }
    }
}
