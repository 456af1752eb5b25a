/*
 * Fills the card from a HotVoteModel: title, participant count and deadline first, then one of two
 * option layouts chosen by CommunityContentUtils.isPkType. With isTakePartResult set, the option
 * list is hidden and the count line shows the chosen items instead. Otherwise the PK branch adds a
 * SquarePKOptionView and, once the vote has ended or the user has voted, a
 * CommunityPKProgressView. The other branch adds up to five SquareVoteOptionView rows plus a
 * view-more entry. Each bind clears optionsLl first, so the same view can be bound again without
 * stacking old rows.
 */
package cn.com.fentara.android.community.vote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSquareVoteBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.vote.HotVoteModel

/**
 * 社区动态用的投票View
 */
class SquareVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding = ViewSquareVoteBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_report_input_bg)
    }

    fun bind(
        isTakePartResult: Boolean = false,
        voteModel: HotVoteModel
    ) {
        // These two flags decide whether the PK progress view and side text appear, and they are
        // passed on to each normal option row.
        val hasEnd = voteModel.expired
        val hasVote = voteModel.isTakePart
        //top
        binding.voteTitleTv.text = voteModel.voteName
        binding.joinNumTv.text = voteModel.userCountStr
        binding.voteTimeTv.text = voteModel.deadlineTimeShow
        // GONE when the deadline text is blank, so an empty row takes no space.
        binding.voteTimeTv.isVisible = voteModel.deadlineTimeShow.isNotBlank()
        //base content
        binding.optionsLl.removeAllViews()
        // Reset before branching; only the non-PK path can turn it back on.
        binding.viewMoreLl.isVisible = false
        if (CommunityContentUtils.isPkType(voteModel.voteType)) {
            binding.voteTypeIv.setImageResource(R.drawable.img_pk_tag)
            (binding.voteTypeIv.layoutParams as LayoutParams).dimensionRatio = "31:18"
            binding.selectNumTv.isVisible = false
            binding.optionsLl.isVisible = !isTakePartResult
            //是否投票结果样式
            if (isTakePartResult) {
                // In result style the participant-count text is replaced by the chosen items and
                // the deadline is hidden. Nothing is added to optionsLl, which was hidden just
                // above.
                binding.joinNumTv.text = voteModel.chooseItems
                binding.voteTimeTv.isVisible = false
                return
            }
            // The PK layout needs two sides, so with fewer than two options the list stays empty
            // and no progress view is added either.
            if (voteModel.options.size < 2) {
                return
            }
            //try pk view
            binding.optionsLl.addView(SquarePKOptionView(context).also {
                it.bind(voteModel)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = Res.dp2px(4f)
            })
            //try progress view
            if (hasEnd || hasVote) {
                if (!isTakePartResult) {
                    binding.optionsLl.addView(CommunityPKProgressView(context).also {
                        it.bind(voteModel)
                    }, LinearLayout.LayoutParams(-1, -2).also {
                        it.topMargin = Res.dp2px(8f)
                    })
                    binding.selectNumTv.isVisible = hasVote
                    // Picks the first label when options[0] is selected and the second otherwise,
                    // so any state without option 0 selected reads as the second side.
                    binding.selectNumTv.text = "支持${if (voteModel.options[0].isSelected) "红方" else "蓝方"}"
                }
            }
        } else {
            binding.voteTypeIv.setImageResource(R.drawable.img_vote_tag)
            (binding.voteTypeIv.layoutParams as LayoutParams).dimensionRatio = "46:18"
            binding.selectNumTv.isVisible = false
            binding.optionsLl.isVisible = !isTakePartResult
            //是否投票结果样式
            if (isTakePartResult) {
                binding.joinNumTv.text = voteModel.chooseItems
                binding.voteTimeTv.isVisible = false
                return
            }
            val optionSize = voteModel.options.size
            binding.apply {
                if (!isTakePartResult) {
                    //try options
                    for ((index, option) in voteModel.options.withIndex()) {
                        // Only indices 0 to 4 get rows, at most five. For example, 7 options give
                        // five rows plus the view-more entry, while exactly 5 give five rows and
                        // no view-more.
                        if (index > 4) {
                            break
                        }
                        SquareVoteOptionView(context).also {
                            binding.optionsLl.addView(it, LinearLayout.LayoutParams(-1, -2).also {
                                it.topMargin = Res.dp2px(4f)
                            })
                            it.bindData(hasEnd, hasVote, option = option)
                        }
                    }
                    //try view more
                    binding.viewMoreLl.isVisible = optionSize > 5
                }
            }
        }
    }
}
