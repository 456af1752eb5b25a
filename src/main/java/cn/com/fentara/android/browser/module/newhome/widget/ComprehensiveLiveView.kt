/*
 * Binds a RecommendTodayModel into a card whose title, cover, top image and status line are laid
 * out differently for each data.type. The constructor inflates the layout into this view and keeps
 * copies of the title and cover layout params. Each bindData call first restores those copies and
 * the one-line title, then a type branch changes constraints, visibility and status text. The
 * click listener is replaced on every bind, so it always uses the latest data: it opens linkUrl
 * and then reports an event name chosen from type and isLive.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveLiveBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.type_Banner
import cn.com.fentara.android.browser.module.newhome.model.type_Live
import cn.com.fentara.android.browser.module.newhome.model.type_NewCar
import cn.com.fentara.android.browser.module.newhome.model.type_Post
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import com.airbnb.lottie.LottieDrawable

/**
 * @purpose 综合-直播（活动）view
 */
class ComprehensiveLiveView : ConstraintLayout {

    private val binding: ViewComprehensiveLiveBinding

    private val tipDrawable: Drawable // 提示drawable

    /**
     * Copy of the title's inflated constraints, taken before any bind. It is never attached to a
     * view and is only copied from, so edits made in the branches cannot change it.
     */
    private val titleDefaultLp: LayoutParams

    /**
     * Copy of the cover's inflated constraints, kept the same way as titleDefaultLp so the post
     * branch's top alignment can be undone.
     */
    private val coverDefaultLp: LayoutParams


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) : this(
        context,
        attrs,
        def,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        def: Int,
        defStyleRes: Int,
    ) : super(context, attrs, def, defStyleRes) {
        // Inflates with this view as the parent, so the children attach directly. The two copies
        // below must come after this line because they read the inflated params.
        binding = ViewComprehensiveLiveBinding.inflate(LayoutInflater.from(context), this)
        // The cast holds because the inflated children sit inside this ConstraintLayout.
        titleDefaultLp = LayoutParams(binding.recommendTodayLiveTitleTv.layoutParams as LayoutParams)
        coverDefaultLp = LayoutParams(binding.recommendTodayLiveCoverIv.layoutParams as LayoutParams)

        setBackgroundResource(R.drawable.shape_comprehensive_bg)

        tipDrawable = DrawableUtil.getGradientDrawable(
            Color.parseColor("#4D000000"),
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                Res.dp2px(6f).toFloat(),
                Res.dp2px(6f).toFloat(),
                0f,
                0f,
            )
        )
    }

    /**
     * Can be called again on a reused view. maxLines and both layout params are reset before
     * branching, and each branch then sets its own visibility, text and padding.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: RecommendTodayModel) {

        binding.buttonTv.text = data.buttonText

        // 顶部图片
        GlideUtils.loadImage(data.titlePic, binding.recommendTodayLiveTopBg)

        // A blank title falls back to text. For example, title "  " with text "abc" shows "abc",
        // and if both are null the title is empty.
        if (data.title.isNullOrBlank()) {
            binding.recommendTodayLiveTitleTv.text = data.text ?: ""
        } else {
            binding.recommendTodayLiveTitleTv.text = data.title ?: ""
        }

        // A null bottomText becomes empty. The new-car and scheduled texts are then blank, and the
        // live and playback lines show only their prefix.
        val content = data.bottomText ?: ""

        // 预览图片
        GlideUtils.loadImageRoundConner(
            data.picUrl ?: "",
            binding.recommendTodayLiveCoverIv,
            0,
            8
        )

        binding.recommendTodayLiveTitleTv.maxLines = 1
        // These are new copies, not the kept objects themselves. The banner and post branches cast
        // and edit the current params in place, so assigning a kept object directly would carry
        // that edit into every later bind.
        binding.recommendTodayLiveTitleTv.layoutParams = LayoutParams(titleDefaultLp)
        binding.recommendTodayLiveCoverIv.layoutParams = LayoutParams(coverDefaultLp)

        // type_Live has no case of its own here. It falls to the else branch together with any
        // other unmatched type.
        when (data.type) {
            type_NewCar -> { // 新车上市
                binding.recommendTodayLiveTypeIv.visibility = View.GONE
                binding.recommendTodayLiveTypeTv.visibility = View.VISIBLE
                // Clears all four paddings, whereas the live-status cases below zero only left and
                // right and keep the vertical padding.
                binding.recommendTodayLiveTypeTv.setPadding(0, 0, 0, 0)
                binding.recommendTodayLiveTypeTv.text = content
            }
            // banner
            type_Banner -> {
                binding.recommendTodayLiveTypeIv.visibility = View.GONE
                binding.recommendTodayLiveTypeTv.visibility = View.GONE
                binding.recommendTodayLiveTitleTv.maxLines = 2
                // Removes the title's end constraint to the parent and ends it at the cover's
                // start edge, so the two lines wrap before the cover.
                val liveTitleTvLp =
                    binding.recommendTodayLiveTitleTv.layoutParams as LayoutParams
                liveTitleTvLp.endToEnd = LayoutParams.UNSET
                liveTitleTvLp.endToStart = binding.recommendTodayLiveCoverIv.id
                binding.recommendTodayLiveTitleTv.layoutParams = liveTitleTvLp
            }
            // 动态
            type_Post -> {
                binding.recommendTodayLiveTypeIv.visibility = View.GONE
                binding.recommendTodayLiveTypeTv.visibility = View.GONE
                binding.recommendTodayLiveTitleTv.maxLines = 3
                val liveTitleTvLp =
                    binding.recommendTodayLiveTitleTv.layoutParams as LayoutParams
                liveTitleTvLp.endToEnd = LayoutParams.UNSET
                liveTitleTvLp.endToStart = binding.recommendTodayLiveCoverIv.id
                // Adds a 5dp gap between the three-line title and the cover.
                liveTitleTvLp.marginEnd = Res.dp2px(5f)
                binding.recommendTodayLiveTitleTv.layoutParams = liveTitleTvLp

                val liveCoverRl =
                    binding.recommendTodayLiveCoverIv.layoutParams as LayoutParams
                liveCoverRl.bottomToBottom = LayoutParams.UNSET
                liveCoverRl.topToTop = binding.recommendTodayLiveTitleTv.id
                binding.recommendTodayLiveCoverIv.layoutParams = liveCoverRl
            }
            // 直播
            else -> {
                // isLive 1 means live now, 2 means scheduled and 3 means playback. Any other value
                // only hides the animation view.
                when (data.isLive) {
                    1 -> { // 直播中
                        binding.recommendTodayLiveTypeIv.visibility = View.VISIBLE
                        binding.recommendTodayLiveTypeTv.visibility = View.VISIBLE
                        binding.recommendTodayLiveTypeIv.setAnimation("recommend_comprehensive_live.json") // 直播中的动画view
                        // Loops the Lottie animation until it is stopped.
                        binding.recommendTodayLiveTypeIv.repeatCount = LottieDrawable.INFINITE
                        binding.recommendTodayLiveTypeIv.playAnimation()

                        // Only content is coloured. For example, content "abc" after the
                        // 4-character prefix gets its span over indices 4 to 7. Because the span
                        // is INCLUSIVE_EXCLUSIVE, text inserted at index 4 would take the colour
                        // and text appended at the end would not.
                        val modifyText = SpannableStringBuilder()
                            .append("直播中·")
                            .append(
                                content,
                                ForegroundColorSpan(
                                    Color.parseColor("#848792")
                                ),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        binding.recommendTodayLiveTypeTv.text = modifyText
                        binding.recommendTodayLiveTypeTv.setPadding(
                            0,
                            binding.recommendTodayLiveTypeTv.paddingTop,
                            0,
                            binding.recommendTodayLiveTypeTv.paddingBottom
                        )
                    }
                    2 -> { // 预约直播
                        binding.recommendTodayLiveTypeIv.visibility = View.GONE
                        binding.recommendTodayLiveTypeTv.visibility = View.VISIBLE
                        binding.recommendTodayLiveTypeTv.text = content
                        binding.recommendTodayLiveTypeTv.setPadding(
                            0,
                            binding.recommendTodayLiveTypeTv.paddingTop,
                            0,
                            binding.recommendTodayLiveTypeTv.paddingBottom
                        )
                    }
                    3 -> { // 回放
                        binding.recommendTodayLiveTypeIv.visibility = View.GONE
                        binding.recommendTodayLiveTypeTv.visibility = View.VISIBLE
                        val modifyText = SpannableStringBuilder()
                            .append("回放·")
                            .append(
                                content,
                                ForegroundColorSpan(
                                    Color.parseColor("#848792")
                                ),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        binding.recommendTodayLiveTypeTv.text = modifyText
                        binding.recommendTodayLiveTypeTv.setPadding(
                            0,
                            binding.recommendTodayLiveTypeTv.paddingTop,
                            0,
                            binding.recommendTodayLiveTypeTv.paddingBottom
                        )
                    }
                    else -> {
                        binding.recommendTodayLiveTypeIv.visibility = View.GONE
                    }
                }
            }

        }
        // Each bind replaces the listener, so a reused view reports and opens the data from its
        // latest bind.
        binding.root.setOnClickListener {
            // For type_Live, any isLive other than 1 or 2 reports the playback event, including 0.
            // A type outside the four constants still renders as live above but reports an empty
            // event name here.
            val eventName = when (data.type) {
                type_Live -> {
                    when (data.isLive) {
                        1 -> {
                            "直播-进入直播"
                        }
                        2 -> {
                            "直播-预约直播"
                        }
                        // 回放
                        else -> {
                            "直播-观看回放"
                        }
                    }
                }
                type_Post -> {
                    "动态-去看看"
                }
                type_Banner -> { // Banner
                    "活动-去看看"
                }
                type_NewCar -> { // 新车上市
                    "新车上市-去看看"
                }
                else -> {
                    ""
                }
            }
            // it.context must be an Activity, otherwise the cast throws. A null linkUrl is passed
            // as an empty string.
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
            // Reporting runs after the navigation dispatch, with the same data that drove the
            // layout.
            RecommendTodayViewHolder.recommendClick(data, eventName)
        }
    }

}
