/*
 * Binds one comment item to a list row: onInit makes the two reply views send their clicks through
 * postClick, and onBind reads a GreenVideoData.DataBean to fill the avatar, name, message, time
 * and quoted-reply views. The avatar, time and reply views are set in both branches of each check,
 * so a row that is bound again does not keep the previous comment's values.
 */
package cn.com.fentara.android.browser.module.library.greenvideo

import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemGreenVideoCommentBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GreenVideoCommentListViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding: ItemGreenVideoCommentBinding = ItemGreenVideoCommentBinding.bind(itemView)
    companion object {
        @JvmField
        val type = R.layout.item_green_video_comment
        const val id = ""
    }

    override fun onInit() {
        super.onInit()
        postClick(binding.ivReply)
        postClick(binding.tvReply)
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // This cast throws ClassCastException unless every item given to this holder carries a
        // DataBean.
        val data = item.data as GreenVideoData.DataBean
        binding.run {
            data.face100.apply {
                if (!TextUtils.isEmpty(this)) {
                    try {
                        Glide.with(itemView.context)
                            .load("https:$this")
                            .apply(
                                RequestOptions().
                                error(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                                    .placeholder(cn.com.fentara.video.R.drawable.bbs_comment_face_default).
                                    optionalCircleCrop())
                            .into(ivFaceIcon)
                    } catch (e: Exception) {
                        // On a failed load setup, the default face is shown so the row never shows
                        // a stale avatar.
                        e.printStackTrace()
                        ivFaceIcon.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                    }
                } else {
                    // Clearing cancels any Glide load still pending for this view from an earlier
                    // bind, which could otherwise replace the default image later.
                    Glide.with(itemView.context).clear(ivFaceIcon)
                    ivFaceIcon.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                }
            }

            tvAuthorName.text = data.nickName

            tvMessage.text = data.content
            //时间
            if (TextUtils.isEmpty(data.createTime)) {
                tvTime.gone()
            } else {
                tvTime.text = data.createTime.let { TimeUtils.getDisplayTimeForCommentCreateTime(it) }
                tvTime.visible()
            }

            // INVISIBLE hides the badge but keeps its space, so the layout does not shift.
            ivVIPIcon.visibility = View.INVISIBLE

            // apply returns the non-null receiver, so the run block after ?: handles only a null
            // replyRef, and the reply area is shown only when a reply with non-empty content
            // exists.
            data.replyRef?.apply {
                //回复内容不为空时显示
                if (!TextUtils.isEmpty(content)) {
                    commentReplyLayout.visible()
                    tvReplyAuthor.text = this.nickName
                    tvReplyContent.text = this.content
                } else {
                    commentReplyLayout.gone()
                }
            }?: run {
                commentReplyLayout.gone()
            }
        }
    }
}
