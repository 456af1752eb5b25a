/*
 * Renders one option row of a vote in a compact ("little") or larger style, and can let the user
 * toggle it. bindData works out whether the option has a picture and whether results are shown,
 * meaning the user took part or the vote finished. It then calls setStyle to size the image, text
 * and progress-bar margins before filling in the name, vote count, selection marker and percentage
 * bar. In the larger style with no results shown, a click toggles option.isSelected for a
 * logged-in user, rebinds the row and then reports to Callbacks. Tapping the picture reports its
 * URL. Both notifications are null-safe calls, so they do nothing until callbacks is set.
 */
package cn.com.fentara.android.community.vote.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSquareVoteOptionBinding
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.Res.dp2px
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.vote.VoteOption

/**
 * 社区轻互动投票器--选项
 */
class SquareVoteOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewSquareVoteOptionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set directly or through bindCallbacks; while null, option and picture events are dropped.
     */
    var callbacks: Callbacks? = null

    init {
        // Default background; setStyle replaces it on every bindData call.
        setBackgroundResource(R.drawable.shape_solid_ffffff_corner_4dp)
    }

    /**
     * Only changes sizes, margins and the progress bar's start constraint; bindData calls it first
     * and then adjusts the text view's constraints on the same params object.
     */
    fun setStyle(isLittleStyle: Boolean, hasPic: Boolean, showResult: Boolean) {
        setBackgroundResource(if (isLittleStyle) R.drawable.shape_solid_ffffff_corner_4dp else R.drawable.shape_solid_ffffff_corner_8dp)
        //选项图片宽度
        val optionIvLayoutParams = (binding.optionIv.layoutParams as ViewGroup.MarginLayoutParams)
        optionIvLayoutParams.width = dp2px(if (isLittleStyle) 29f else 48F)
        optionIvLayoutParams.height = dp2px(if (isLittleStyle) 22f else 36F)
        optionIvLayoutParams.topMargin = dp2px(if (isLittleStyle) 1f else 2F)
        optionIvLayoutParams.bottomMargin = dp2px(if (isLittleStyle) 1f else 2F)
        binding.optionIv.layoutParams = optionIvLayoutParams
        //选项文本大小，边距
        binding.optionTv.textSize = if (isLittleStyle) 11f else 14F
        // The two-line limit is the same in both styles.
        binding.optionTv.maxLines = 2
        val padding = dp2px(if (isLittleStyle) 5f else 10F)
        binding.optionTv.setPadding(0, padding, 0, padding)
        val optionTvLayoutParams = (binding.optionTv.layoutParams as ViewGroup.MarginLayoutParams)
        optionTvLayoutParams.marginStart = dp2px(if (isLittleStyle) 8f else 12F)
        // The end margin leaves room for the vote count: the little style uses 20dp only when
        // results are shown and 8dp otherwise, while the large style always uses 24dp.
        optionTvLayoutParams.marginEnd = dp2px(
            if (isLittleStyle) {
                if (showResult) 20f else 8f
            } else 24f
        )
        //百分比大小边距
        binding.optionVotesNumTv.textSize = if (isLittleStyle) 11f else 12F
        //进度条Section
        val progressBarLayoutParams = (binding.progressBar.layoutParams as ConstraintLayout.LayoutParams)
        progressBarLayoutParams.topMargin = dp2px(if (isLittleStyle) 1f else 2F)
        progressBarLayoutParams.bottomMargin = dp2px(if (isLittleStyle) 1f else 2F)
        progressBarLayoutParams.marginEnd = dp2px(if (isLittleStyle) 1f else 2F)
        // A ConstraintLayout start edge takes a single anchor, so each branch sets one constraint
        // and clears the other. With a picture the bar starts at helpView's end with no margin;
        // without one it is pinned to the parent start, inset 1dp (little) or 2dp (large), like
        // its other sides.
        if (hasPic) {
            //从辅助View开始（我是用辅助View来计算百分比）
            progressBarLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            progressBarLayoutParams.startToEnd = R.id.helpView
            progressBarLayoutParams.marginStart = 0
        } else {
            progressBarLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            progressBarLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            progressBarLayoutParams.marginStart = dp2px(if (isLittleStyle) 1f else 2F)
        }
        binding.progressBar.layoutParams = progressBarLayoutParams
    }

    @SuppressLint("SetTextI18n")
    fun bindData(isFinished: Boolean, iAmTakeParted: Boolean, isTakePartResult: Boolean = false, option: VoteOption, isLittleStyle: Boolean = true) {
        // TextUtils.isEmpty treats a whitespace-only URL as a picture, so the image view is shown
        // and a load is attempted.
        val hasPic = !TextUtils.isEmpty(option.imgUrl)
        val isSelected = option.isSelected
        // Drives the text view's end margin, its alignment and whether the row becomes clickable.
        val showResult = iAmTakeParted || isFinished
        setStyle(isLittleStyle, hasPic, showResult)
        binding.optionTv.text = option.name
        val optionTvLayoutParams = (binding.optionTv.layoutParams as ConstraintLayout.LayoutParams)
        // The text is start-aligned between the image and the vote count when results, a picture
        // or a take-part result are shown; only a plain option that has not been voted on is
        // centered across the whole row.
        if (showResult || hasPic || isTakePartResult) {
            optionTvLayoutParams.horizontalBias = 0f
            optionTvLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            optionTvLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            optionTvLayoutParams.startToEnd = binding.optionIv.id
            optionTvLayoutParams.endToStart = binding.optionVotesNumTv.id
            binding.optionTv.gravity = Gravity.START
        } else {
            optionTvLayoutParams.horizontalBias = 0.5f
            optionTvLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            optionTvLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            optionTvLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            optionTvLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            binding.optionTv.gravity = Gravity.CENTER
        }
        binding.optionTv.isSelected = isSelected
        binding.optionVotesNumTv.text = "${option.votesNum}人"
        binding.optionVotesNumTv.isSelected = isSelected
        // The count and the progress bar are shown under the same condition as showResult.
        binding.optionVotesNumTv.visibility = if (isFinished || iAmTakeParted) View.VISIBLE else View.GONE
        binding.optionIv.visibility = if (hasPic) View.VISIBLE else View.GONE
        if (hasPic) {
            UiUtils.allCorner(binding.optionIv, 4)
            GlideUtils.loadImage(option.imgUrl, binding.optionIv)
            binding.optionIv.setOnClickListener { view ->
                callbacks?.onViewPicture(option.imgUrl)
            }
        }
        binding.selectIv.visibility = if (isSelected) View.VISIBLE else View.GONE
        // percent is treated as a 0–1 fraction and toInt truncates: 0.456 gives 45 and 0.999 gives
        // 99, so only a product of at least 100 that truncates to exactly 100 picks the full-bar
        // drawable.
        val progress = (option.percent * 100).toInt()
        if (progress == 100) {
            binding.progressBar.progressDrawable = Res.getDrawable(R.drawable.selector_community_vote_progress_100p)
        } else {
            binding.progressBar.progressDrawable = Res.getDrawable(R.drawable.selector_community_vote_progress)
        }
        binding.progressBar.visibility = if (isFinished || iAmTakeParted) View.VISIBLE else View.GONE
        binding.progressBar.isSelected = isSelected
        // max is set before progress so the value is read on a 0–100 scale.
        binding.progressBar.max = 100
        binding.progressBar.progress = progress
        // Only the large style, with no results and no take-part result shown, sets a row click
        // listener.
        if (!isLittleStyle && (!showResult && !isTakePartResult)) {
            setOnClickListener { view ->
                if (AccountUtils.isLogin()) {
                    // The toggle happens only when logged in and is followed by a full rebind with
                    // the same flags, which refreshes the selection marker and selected states.
                    // The callback below fires in either case, with the option unchanged if the
                    // user is not logged in.
                    option.isSelected = !option.isSelected
                    bindData(isFinished, iAmTakeParted, isTakePartResult, option, isLittleStyle)
                }
                callbacks?.onOptionSelectStatus(option)
            }
        }
    }

    /**
     * Same effect as assigning the callbacks property.
     */
    fun bindCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    /**
     * onOptionSelectStatus receives the option after any toggle; onViewPicture receives the
     * option's imgUrl as stored.
     */
    interface Callbacks {
        fun onOptionSelectStatus(option: VoteOption)
        fun onViewPicture(url: String?)
    }
}
