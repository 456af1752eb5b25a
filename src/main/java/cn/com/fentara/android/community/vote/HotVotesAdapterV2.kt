/*
 * Fills each hot-vote row through BaseQuickAdapter, looking views up by id in convert. The row's
 * rank, type icon, tag icon, name, participant count, comment with avatar, and click targets are
 * set from one HotVoteModel. Every bind resets each of these views, because recycled rows still
 * hold the previous item's values. Taps on the vote button or the row open the item's appUrl.
 */
package cn.com.fentara.android.community.vote

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.community.util.CommunityContentUtils

class HotVotesAdapterV2 : BaseQuickAdapter<HotVoteModel, BaseViewHolder>(R.layout.item_hot_vote) {
    override fun convert(helper: BaseViewHolder, data: HotVoteModel?) {
        data?.let { item ->
            val positionTv = helper.getView<TextView>(R.id.positionTv)
            val voteTypeIv = helper.getView<ImageView>(R.id.voteTypeIv)
            val voteTagIv = helper.getView<ImageView>(R.id.voteTagIv)
            val voteNameTv = helper.getView<TextView>(R.id.voteNameTv)
            val infoTv = helper.getView<TextView>(R.id.infoTv)
            val avatarIv = helper.getView<ImageView>(R.id.avatarIv)
            val commentTv = helper.getView<TextView>(R.id.commentTv)
            val toVoteTv = helper.getView<TextView>(R.id.toVoteTv)

            // The text is cleared first so a recycled row that showed a number at a later rank
            // shows none at ranks 0 to 2, where only a background is set.
            positionTv.text = ""
            // Positions 0, 1 and 2 each get their own drawable. Any later position gets a shared
            // background and its 1-based rank, so position 3 shows "4".
            when (helper.layoutPosition) {
                0 -> positionTv.setBackgroundResource(R.drawable.img_hot_topic_1)
                1 -> positionTv.setBackgroundResource(R.drawable.img_hot_topic_2)
                2 -> positionTv.setBackgroundResource(R.drawable.img_hot_topic_3)
                else -> {
                    positionTv.setBackgroundResource(R.drawable.img_hot_topic_index_bg)
                    positionTv.text = "${helper.layoutPosition + 1}"
                }
            }

            // The icon width depends on isPkType: 24dp with the PK tag, or 36dp with the vote tag.
            if (CommunityContentUtils.isPkType(data.voteType)) {
                voteTypeIv.layoutParams.width = Res.dp2px(24f)
                voteTypeIv.setImageResource(R.drawable.img_pk_tag)
            } else {
                voteTypeIv.layoutParams.width = Res.dp2px(36f)
                voteTypeIv.setImageResource(R.drawable.img_vote_tag)
            }
            // requestLayout is needed so the changed layoutParams width takes effect on a recycled
            // view.
            voteTypeIv.requestLayout()

            // The tag view is hidden when iconUrl is null or blank, but the load is still called
            // with that value.
            voteTagIv.isVisible = item.iconUrl.isNullOrBlank().not()
            GlideUtils.loadImage(item.iconUrl, voteTagIv)

            voteNameTv.text = item.voteName

            infoTv.text = item.userCountStr
            infoTv.isVisible = item.userCountStr.isNullOrBlank().not()

            // A null or empty comment hides the avatar and shows a fixed prompt. Otherwise the
            // comment is rendered from HTML, and a null or blank commentAvatar falls back to the
            // default face drawable.
            if (TextUtils.isEmpty(item.comment)) {
                avatarIv.isVisible = false
                commentTv.text = "表达你的态度，快来参与投票吧～"
            } else {
                commentTv.text = StringUtils.fromHtml(item.comment)
                avatarIv.isVisible = true
                if (item.commentAvatar.isNullOrBlank()) {
                    avatarIv.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                } else {
                    GlideUtils.loadImageCircleCrop(
                        item.commentAvatar,
                        avatarIv,
                        cn.com.fentara.video.R.drawable.bbs_comment_face_default
                    )
                }
            }
            // Both the button and the whole row dispatch the same appUrl. Listeners are replaced
            // on each bind, so a recycled row never opens the previous item.
            toVoteTv.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity?, null, item.appUrl)
            }
            helper.itemView.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(it.context as Activity?, null, item.appUrl)
            }
        }
    }
}
