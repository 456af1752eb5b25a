/*
 * Binds one HotVoteModel to an ItemHotVoteBinding row for HotVotesAdapter, using the same display
 * rules as HotVotesAdapterV2 but through view binding instead of id lookups. bindTo must run on
 * every bind, because it resets the text, visibility, widths and click listeners that a recycled
 * row still carries.
 */
package cn.com.fentara.android.community.vote

import android.app.Activity
import android.text.TextUtils

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHotVoteBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.util.CommunityContentUtils

class HotVotesViewHolder(
    val binding: ItemHotVoteBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(data: HotVoteModel) {
        binding.positionTv.text = ""
        // layoutPosition is read at bind time, so the rank follows the current layout. Positions 0
        // to 2 show only a background, while position 7 shows "8".
        when (layoutPosition) {
            0 -> binding.positionTv.setBackgroundResource(R.drawable.img_hot_topic_1)
            1 -> binding.positionTv.setBackgroundResource(R.drawable.img_hot_topic_2)
            2 -> binding.positionTv.setBackgroundResource(R.drawable.img_hot_topic_3)
            else -> {
                binding.positionTv.setBackgroundResource(R.drawable.img_hot_topic_index_bg)
                binding.positionTv.text = "${layoutPosition + 1}"
            }
        }

        // The width and drawable change together: 24dp for the PK tag and 36dp otherwise.
        // requestLayout below applies the new width.
        if (CommunityContentUtils.isPkType(data.voteType)) {
            binding.voteTypeIv.layoutParams.width = Res.dp2px(24f)
            binding.voteTypeIv.setImageResource(R.drawable.img_pk_tag)
        } else {
            binding.voteTypeIv.layoutParams.width = Res.dp2px(36f)
            binding.voteTypeIv.setImageResource(R.drawable.img_vote_tag)
        }
        binding.voteTypeIv.requestLayout()

        // Visibility follows iconUrl, while loadImage runs either way.
        binding.voteTagIv.isVisible = data.iconUrl.isNullOrBlank().not()
        GlideUtils.loadImage(data.iconUrl, binding.voteTagIv)

        binding.voteNameTv.text = data.voteName

        binding.infoTv.text = data.userCountStr
        binding.infoTv.isVisible = data.userCountStr.isNullOrBlank().not()

        // TextUtils.isEmpty treats null and "" alike, so both give the prompt with no avatar. A
        // non-empty comment is rendered through fromHtml.
        if (TextUtils.isEmpty(data.comment)) {
            binding.avatarIv.isVisible = false
            binding.commentTv.text = "表达你的态度，快来参与投票吧～"
        } else {
            binding.commentTv.text = StringUtils.fromHtml(data.comment)
            binding.avatarIv.isVisible = true
            if (data.commentAvatar.isNullOrBlank()) {
                binding.avatarIv.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
            } else {
                GlideUtils.loadImageCircleCrop(
                    data.commentAvatar,
                    binding.avatarIv,
                    cn.com.fentara.video.R.drawable.bbs_comment_face_default
                )
            }
        }
        // Each bind replaces both listeners, capturing this data so that taps dispatch its appUrl
        // with a null second argument.
        binding.toVoteTv.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context as Activity?, null, data.appUrl)
        }
        binding.root.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context as Activity?, null, data.appUrl)
        }
    }
}
