/*
 * Shows one advertisement card in the feed as a borderless, transparent CardView with rounded
 * corners, holding an ad image and a small tag image. bindData places the tag in a corner chosen
 * by tagPos, loads the ad image through Glide and installs the click listener. A click records
 * analytics, fires two counter URIs, dispatches to the ad's target URI and reports the click.
 * Until bindData runs, the card has no click listener.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveAdBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.toDp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 信息流_广告
 */
class ComprehensiveAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Inflating with this card as the parent attaches the layout to the card at once.
     */
    private val binding: ViewComprehensiveAdBinding =
        ViewComprehensiveAdBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = 0f
        // The 8 dp corner radius is converted to pixels, because CardView expects a pixel value.
        radius = Res.dp2px(8f).toFloat()
        // An alpha byte of 00 makes the card background fully transparent, so only the loaded
        // image shows.
        setCardBackgroundColor(Color.parseColor("#00FFFFFF"))
    }


    fun bindData(data: RecommendTodayModel) {

        // A null tagPos becomes an empty string, which matches no branch below, so the tag keeps
        // its layout defaults.
        val pos = data.tagPos ?: ""
        val img = data.img ?: ""
        // The 4 dp inset is applied only on the two edges the tag hugs; for example, "RT" gets top
        // and right margins of di4 and zero on the other two edges.
        val di4 = Res.dp2px(4f)
        // The cast requires the tag's parent in the layout to be a FrameLayout; any other parent
        // throws ClassCastException.
        var params =
            binding.adTagIv.layoutParams as FrameLayout.LayoutParams
        when (pos) {
            "LT" -> {
                params.gravity = Gravity.TOP or Gravity.START
                params.setMargins(di4, di4, 0, 0)
            }
            "RT" -> {
                params.gravity = Gravity.TOP or Gravity.END
                params.setMargins(0, di4, di4, 0)
            }
            "LB" -> {
                params.gravity = Gravity.BOTTOM or Gravity.START
                params.setMargins(di4, 0, 0, di4)
            }
            "RB" -> {
                params.gravity = Gravity.BOTTOM or Gravity.END
                params.setMargins(0, 0, di4, di4)
            }

        }
        // Assigning the params back requests a new layout, so the changed gravity and margins take
        // effect.
        binding.adTagIv.layoutParams = params
        // Any exception thrown while starting the load is swallowed, which leaves the image view
        // unset instead of crashing the bind.
        runCatching {
            Glide.with(context).load(img)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(8.toDp()))
                        .placeholder(R.drawable.app_thumb_focus_720_280)
                        .error(R.drawable.app_thumb_focus_720_280)
                )
                .into(binding.adIv)
        }
        setOnClickListener {
            onAdClick(data,it)
        }

    }

    private fun onAdClick(model: RecommendTodayModel,view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        AdUtils.incCounterAsyn(model.cc_uri)
        AdUtils.incCounterAsyn(model.cc3d_uri)
        // The hard cast requires the card's context to be an Activity.
        AppUriJumpUtils.dispatchByUrl(view.context as Activity, null, model.to_uri, 0,    "首页_顶部焦点图")
        RecommendTodayViewHolder.recommendClick(model,"广告")

    }

}
