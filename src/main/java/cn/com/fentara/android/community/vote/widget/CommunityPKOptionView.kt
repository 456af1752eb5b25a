/*
 * Shows the first two options of a two-sided vote and wires up their vote buttons and image taps.
 * It uses one of two included layouts: a picture layout when both options have an image, or a
 * text-only layout otherwise. bind first picks the layout, then takes every view reference from
 * that layout, so the later steps never need to know which one is shown. A vote tap changes
 * isSelected on the shared option objects before it hands the same voteModel to onToVote. A
 * logged-out user is sent to onToLogin instead, and the selection stays unchanged.
 */
package cn.com.fentara.android.community.vote.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewCommunityPkOptionBinding
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.vote.HotVoteModel

class CommunityPKOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewCommunityPkOptionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call replaces every click listener, so the listeners always act on the most recently
     * bound model. With null callbacks, a logged-in vote tap still changes the options' isSelected
     * flags but reports nothing.
     */
    fun bind(showVoteButton:Boolean, voteModel: HotVoteModel, callbacks: CommunityVoteView.Callbacks? = null) {

        // Returns before touching any view, so the views keep whatever an earlier bind or the
        // inflated layout left in them.
        if (voteModel.options.size < 2) {
            return
        }

        val leftOption = voteModel.options[0]
        val rightOption = voteModel.options[1]

        // The picture layout is used only when both options have an image
        var hasPic = !leftOption.imgUrl.isNullOrBlank()&&!rightOption.imgUrl.isNullOrBlank()


        if(hasPic){
            binding.communityPKOptionView.root.visibility = VISIBLE
            binding.communityPKOptionViewNoPic.root.visibility = GONE
        }else{
            binding.communityPKOptionView.root.visibility = GONE
            binding.communityPKOptionViewNoPic.root.visibility = VISIBLE
        }


        // The hidden layout's views are never updated here, so they keep their state from an
        // earlier bind until that layout is shown again.
        var leftIv = if (hasPic )binding.communityPKOptionView.leftIv  else binding.communityPKOptionViewNoPic.leftIv
        var rightIv =if (hasPic )binding.communityPKOptionView.rightIv  else binding.communityPKOptionViewNoPic.rightIv

        var leftNameTv = if (hasPic )binding.communityPKOptionView.leftNameTv  else binding.communityPKOptionViewNoPic.leftNameTv
        var rightNameTv =if (hasPic )binding.communityPKOptionView.rightNameTv  else binding.communityPKOptionViewNoPic.rightNameTv

        var leftVoteTv = if (hasPic )binding.communityPKOptionView.leftVoteTv  else binding.communityPKOptionViewNoPic.leftVoteTv
        var rightVoteTv =if (hasPic )binding.communityPKOptionView.rightVoteTv  else binding.communityPKOptionViewNoPic.rightVoteTv


        if (hasPic) {
            leftIv.visibility = VISIBLE
            rightIv.visibility = VISIBLE
            UiUtils.allCorner(leftIv, 4f)
            UiUtils.allCorner(rightIv, 4f)
            GlideUtils.loadImage(leftOption.imgUrl, leftIv)
            GlideUtils.loadImage(rightOption.imgUrl, rightIv)

            // Each side has its own color when selected, and both sides share one color when
            // unselected.
            leftNameTv.setTextColor(Color.parseColor(if (leftOption.isSelected) "#F23E3E" else "#2D313E"))
            rightNameTv.setTextColor(Color.parseColor(if (rightOption.isSelected) "#007EF1" else "#2D313E"))

        }else{
            // INVISIBLE keeps the image views' space in the layout. Invisible views also receive
            // no taps, so the image listeners below cannot fire in this layout.
            leftIv.visibility= INVISIBLE
            rightIv.visibility= INVISIBLE
            leftNameTv.setTextColor(Color.parseColor("#FFFFFF"))
            rightNameTv.setTextColor(Color.parseColor("#FFFFFF"))
        }

        leftNameTv.text = leftOption.name
        rightNameTv.text = rightOption.name

        // Only visibility changes here; the listeners below are still attached to hidden buttons.
        leftVoteTv.visibility = if(showVoteButton)VISIBLE else GONE
        rightVoteTv.visibility = if(showVoteButton)VISIBLE else GONE



        leftVoteTv.setOnClickListener {
            if (!AccountUtils.isLogin()) {
                callbacks?.onToLogin()
                return@setOnClickListener
            }
            // The login check runs first, so the selection changes only for a logged-in user.
            // Afterwards exactly one option is selected, and onToVote receives the model already
            // marked with that choice.
            leftOption.isSelected = true
            rightOption.isSelected = false
            callbacks?.onToVote(voteModel)
        }

        rightVoteTv.setOnClickListener {
            if (!AccountUtils.isLogin()) {
                callbacks?.onToLogin()
                return@setOnClickListener
            }
            leftOption.isSelected = false
            rightOption.isSelected = true
            callbacks?.onToVote(voteModel)
        }

        leftIv.setOnClickListener {
            // Both URLs are passed in left-then-right order, so index 0 points at the left image
            // and index 1 at the right.
            val clickLeftUrls = arrayListOf(leftOption.imgUrl, rightOption.imgUrl)
            callbacks?.onViewPicture(0, clickLeftUrls)
        }

        rightIv.setOnClickListener {
            val clickRightUrls = arrayListOf(leftOption.imgUrl, rightOption.imgUrl)
            callbacks?.onViewPicture(1, clickRightUrls)

        }
    }

}
