/*
 * A card view for one recommended live-stream item, showing its title, cover image, an optional
 * bottom tip and a badge whose gradient and label follow the live state. The layout is inflated
 * into this view at construction, and the four shaped backgrounds are built once as fields and
 * reused by every bindData call. bindData fills every view from a RecommendTodayModel and picks a
 * badge for isLive values 1, 2 or 3. For any other value it hides the icon and drops the badge
 * background. It then installs a click listener that opens the item's link and reports the click
 * with a state-specific label.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendTodayLiveBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.helper.DrawableUtil

class RecommendTodayLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent puts the inflated views inside this layout during construction,
     * before the init block below runs.
     */
    private val binding: ViewRecommendTodayLiveBinding =
        ViewRecommendTodayLiveBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_6dp)
        UiUtils.allCorner(this, 6f)
    }

    /**
     * Read in GradientDrawable's corner order (top-left, top-right, bottom-right, bottom-left, one
     * x/y pair each), only the bottom-right corner of the tip is rounded by 6dp.
     */
    private val tipDrawable: Drawable =
        DrawableUtil.getGradientDrawable(
            Color.parseColor("#4D000000"),
            floatArrayOf(0f, 0f, 0f, 0f, Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f)
        )

    /**
     * These three badge gradients round only the top-left corner and differ just in their two
     * colours, which run left to right.
     */
    private val btnDrawableLiving: Drawable =
        DrawableUtil.getGradientDrawable(
            arrayOf(
                Color.parseColor("#FF4B4B"),
                Color.parseColor("#FFA151")
            ).toIntArray(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            floatArrayOf(Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f, 0f, 0f, 0f, 0f)
        )

    private val btnDrawableReservation: Drawable =
        DrawableUtil.getGradientDrawable(
            arrayOf(
                Color.parseColor("#FF4BC3FF"),
                Color.parseColor("#FF5178FF")
            ).toIntArray(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            floatArrayOf(Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f, 0f, 0f, 0f, 0f)
        )

    private val btnDrawablePlayBack: Drawable =
        DrawableUtil.getGradientDrawable(
            arrayOf(
                Color.parseColor("#282736"),
                Color.parseColor("#3E3D4F")
            ).toIntArray(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            floatArrayOf(Res.dp2px(6f).toFloat(), Res.dp2px(6f).toFloat(), 0f, 0f, 0f, 0f, 0f, 0f)
        )

    fun bindData(data: RecommendTodayModel) {
        // A blank title falls back to text, so title "  " with text "Live" shows "Live"; if both
        // are missing the title is empty.
        binding.recommendTodayLiveTitleTv.text =
            data.title?.takeIf { it.isNotBlank() } ?: data.text ?: ""
        binding.recommendTodayLiveTipTv.background = tipDrawable
        binding.recommendTodayLiveTipTv.apply {
            val valueText = data.bottomText ?: ""
            // Whitespace-only or null bottomText hides the tip entirely instead of showing an
            // empty dark strip.
            visibility = if (valueText.isNotBlank()) View.VISIBLE else View.GONE
            text = valueText
        }

        GlideUtils.loadImageRoundConner(
            data.picUrl ?: "",
            binding.recommendTodayLiveCoverIv,
            0,
            6
        )

        // Each branch runs its view changes inside also and still yields its drawable, so the when
        // gives the badge background or null.
        val drawable = when (data.isLive) {

            //直播中
            1 -> {
                btnDrawableLiving.also {
                    binding.recommendTodayLiveTypeIv.visibility = View.VISIBLE
                    // The animation is set and restarted on every bind in this state and loops
                    // until the view is rebound or detached.
                    binding.recommendTodayLiveTypeIv.setAnimation("home_recommend_live.json")
                    binding.recommendTodayLiveTypeIv.repeatCount = ValueAnimator.INFINITE
                    binding.recommendTodayLiveTypeIv.playAnimation()

                    binding.recommendTodayLiveTypeTv.apply {
                        text = "直播中"
                        val layoutParam = layoutParams as ViewGroup.LayoutParams
                        layoutParams = layoutParam
                    }
                }
            }

            //直播预告
            2 -> {
                btnDrawableReservation.also {
                    // Preview and playback badges show only text, so the animated icon from a
                    // previous live bind must be hidden here.
                    binding.recommendTodayLiveTypeIv.visibility = View.GONE
                    binding.recommendTodayLiveTypeTv.text = "直播预告"
                }
            }

            //直播回放
            3 -> {
                btnDrawablePlayBack.also {
                    binding.recommendTodayLiveTypeIv.visibility = View.GONE
                    binding.recommendTodayLiveTypeTv.text = "直播回放"
                }
            }
            else -> {
                binding.recommendTodayLiveTypeIv.visibility = View.GONE
                // A null background leaves the badge unstyled for unknown states; the label text
                // is not changed here.
                null
            }
        }
        binding.recommendTodayLiveTypeLl.background = drawable
        // Rebinding replaces the listener, so a click always uses the data from the latest
        // bindData call.
        binding.root.setOnClickListener {
            // The view's context must be an Activity, or this cast throws ClassCastException on
            // click.
            val atn = it.context as Activity
            AppUriJumpUtils.dispatchByUrl(atn, null, data.linkUrl ?: "")
            // Value 3 and every unknown state fall into else, so they are all reported as playback
            // clicks.
            val title = when (data.isLive) {
                //直播中
                1 -> {
                    "直播-进入直播"
                }
                //直播预约
                2 -> {
                    "直播-预约直播"
                }
                else -> {
                    "直播-观看回放"
                }
            }
            RecommendTodayViewHolder.recommendClick(data, title)
        }

    }

}
