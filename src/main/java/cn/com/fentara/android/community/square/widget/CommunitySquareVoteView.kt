/*
 * Shows a hot-votes card whose right side cycles through hot vote entries. Two copies of the same
 * right-side layout take turns: one holds the entry on screen and the other holds the next one. A
 * runnable on a main-thread handler slides both layouts up every 3 seconds. bindData resets this
 * state and starts the cycle when there is more than one entry, and attaching or detaching the
 * view restarts or stops the same runnable. bindRightLayout fills one copy from a HotVoteModel.
 */
package cn.com.fentara.android.community.square.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunitySquareVoteBinding
import cn.com.dalbelia.android.browser.databinding.ViewCommunitySquareVoteRightBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.square.bean.CommunityVoteBean
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.vote.HotVoteModel
import cn.com.fentara.android.community.vote.HotVotesActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 描述：热门投票
 */
class CommunitySquareVoteView : ConstraintLayout
{
    private val binding: ViewCommunitySquareVoteBinding
    // Every rotation step runs on the UI thread, and this queue is cleared before a new loop is
    // posted so one loop does not stack on another.
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mHotVoteModels: List<HotVoteModel> = emptyList()
    // Index of the entry on screen. Its parity decides which layout shows it: even means
    // rightLayout1 and odd means rightLayout2.
    private var mCurIndex = 0

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val binding: ViewCommunitySquareVoteBinding =
            ViewCommunitySquareVoteBinding.inflate(LayoutInflater.from(context), this)
        this.binding = binding
        // The icon and the arrow both open the full hot-votes list.
        binding.hotVoteIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val context: Context = it.context
            HotVotesActivity.start(context)
        }
        binding.arrowIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val context: Context = it.context
            HotVotesActivity.start(context)
        }
    }

    fun bindData(communityVoteBean: CommunityVoteBean?)
    {
        if (communityVoteBean != null)
        {
            // Drops any pending rotation step before the data is replaced, or the old loop would
            // keep stepping indices over the new list.
            mHandler.removeCallbacksAndMessages(null)
            if (!communityVoteBean.hotVotes.isNullOrEmpty())
            {
                mHotVoteModels = communityVoteBean.hotVotes
                // Resets to the start state, with rightLayout1 in place showing entry 0 and
                // rightLayout2 hidden until the first step.
                binding.rightLayout1.root.translationY = 0f
                binding.rightLayout2.root.visibility = View.GONE
                bindRightLayout(binding.rightLayout1, mHotVoteModels[0])
                mCurIndex = 0
                if (mHotVoteModels.size > 1)
                {
                    // 轮播
                    bindRightLayout(binding.rightLayout2, mHotVoteModels[1])
                    // The first slide comes after 3 s, and entry 1 is already bound into
                    // rightLayout2 so it can slide in.
                    mHandler.postDelayed(mScrollRunnable, 3000)
                }

            }
        }

    }

    // Restarts the loop after reattach, removing it first so two copies are never queued.
    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        if (mHotVoteModels.size > 1)
        {
            mHandler.removeCallbacks(mScrollRunnable)
            mHandler.postDelayed(mScrollRunnable, 3000)
        }
    }

    // Stops the self-reposting runnable so it does not keep running while the view is detached.
    override fun onDetachedFromWindow()
    {
        mHandler.removeCallbacks(mScrollRunnable)
        super.onDetachedFromWindow()
    }

    // Runs one rotation step and reposts itself every 3 s. With 2 entries at index 0 (even), it
    // binds entry 0 to rightLayout1 and entry 1 to rightLayout2, slides rightLayout1 out and
    // rightLayout2 in, and sets the index to 1. At index 1 (odd) the roles swap and the index
    // wraps to 0.
    private val mScrollRunnable: Runnable = object : Runnable
    {
        override fun run()
        {
            // Returning here without reposting ends the loop once fewer than two entries remain.
            if (mHotVoteModels.size < 2)
            {
                return
            }
            // Both layouts are rebound on every step, so the outgoing one holds the current entry
            // and the incoming one the next, wrapping to 0 after the last.
            if (mCurIndex % 2 == 0)
            {
                // index1是当前显示的，index2是准备显示的
                bindRightLayout(binding.rightLayout1, mHotVoteModels[mCurIndex])
                bindRightLayout(
                    binding.rightLayout2,
                    mHotVoteModels[if (mCurIndex < mHotVoteModels.size - 1) mCurIndex + 1 else 0]
                )
            }
            else
            {
                bindRightLayout(binding.rightLayout2, mHotVoteModels[mCurIndex])
                bindRightLayout(
                    binding.rightLayout1,
                    mHotVoteModels[if (mCurIndex < mHotVoteModels.size - 1) mCurIndex + 1 else 0]
                )
            }
            // The incoming layout must be visible before it animates, because rightLayout2 starts
            // GONE after bindData.
            binding.rightLayout2.root.visibility = View.VISIBLE
            // 滚动动画
            val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
                if (mCurIndex % 2 == 0) binding.rightLayout1.root else binding.rightLayout2.root,
                "translationY",
                *floatArrayOf(
                    0f,
                    (-Res.dp2px(60f).toFloat())
                )
            )
            // The incoming layout, which is the one animator1 does not move, starts 60 dp below
            // and ends at 0, so both layouts rise by the same distance.
            val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                if (mCurIndex % 2 == 0) binding.rightLayout2.root else binding.rightLayout1.root,
                "translationY",
                *floatArrayOf(
                    Res.dp2px(60f).toFloat(),
                    0f
                )
            )
            // Both moves run together over 500 ms, well inside the 3 s period.
            AnimatorSet().apply {
                duration = 500
                playTogether(animator1, animator2)
                start()
            }

            // Advances to the entry that is now on screen, wrapping to 0 after the last one.
            mCurIndex = if (mCurIndex < mHotVoteModels.size - 1) mCurIndex + 1 else 0
            mHandler.postDelayed(this, 3000)
        }
    }

    // Fills one copy of the right-side layout. It is called on bind and on every step, so each
    // branch sets every field to overwrite what the previous entry left.
    private fun bindRightLayout(binding: ViewCommunitySquareVoteRightBinding, hotVoteModel: HotVoteModel)
    {
        binding.titleTv.text = hotVoteModel.voteName
        binding.commentTv.text = StringUtils.fromHtml(hotVoteModel.comment)
        // PK votes get a 24 dp tag image, and all other votes get a 36 dp one.
        if (CommunityContentUtils.isPkType(hotVoteModel.voteType))
        {
            binding.voteTypeIv.visibility = View.VISIBLE
            binding.voteTypeIv.layoutParams.width = Res.dp2px(24f)
            binding.voteTypeIv.setImageResource(R.drawable.img_pk_tag)
        }
        else
        {
            binding.voteTypeIv.visibility = View.VISIBLE
            binding.voteTypeIv.layoutParams.width = Res.dp2px(36f)
            binding.voteTypeIv.setImageResource(R.drawable.img_vote_tag)
        }
        // Hides the icon view when the icon URL is blank, but the load call still runs with that
        // URL.
        binding.voteTagIv.visibility = if (hotVoteModel.iconUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        GlideUtils.loadImage(hotVoteModel.iconUrl, binding.voteTagIv)
        // With no comment, a fixed invitation to vote replaces the participant count, and the
        // avatar and divider are hidden.
        if (hotVoteModel.comment.isNullOrBlank())
        {
            binding.participateTv.text = "表达你的态度，快来参与投票吧～"
            binding.avatarIv.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
        else
        {
            binding.participateTv.text = hotVoteModel.userCountStr
            binding.avatarIv.visibility = View.VISIBLE
            // The divider shows only when there is count text. The avatar's start margin follows
            // it: 8 dp beside the divider and 0 without it.
            binding.line.visibility = if (hotVoteModel.userCountStr.isNotBlank()) View.VISIBLE else View.GONE
            val layoutParams: ViewGroup.MarginLayoutParams = binding.avatarIv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = Res.dp2px(if (binding.line.visibility == View.VISIBLE) 8f else 0f)
            binding.avatarIv.layoutParams = layoutParams
            GlideUtils.loadImageCircleCrop(
                hotVoteModel.commentAvatar,
                binding.avatarIv,
                cn.com.fentara.video.R.drawable.bbs_comment_face_default
            )
        }
        // Replaces any earlier listener, so a click always acts on the entry last bound to this
        // layout.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (hotVoteModel.appUrl.isNotBlank())
            {
                // Casts the view's context to Activity to dispatch the app URL, then reports the
                // click with the entry id. Nothing happens when the URL is blank.
                AppUriJumpUtils.dispatchByUrl(context as Activity, null, hotVoteModel.appUrl)
                CommonRepository.configPositionClick(hotVoteModel.id, null)
            }
        }
    }

}
