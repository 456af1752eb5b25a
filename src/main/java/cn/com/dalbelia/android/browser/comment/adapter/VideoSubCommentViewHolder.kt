/*
 * Binds a single reply into a row and passes avatar, name, text, reply and like taps on to the
 * CommentInteraction it was built with. Listeners are created once in init and read currentItem,
 * so they act on the comment last given to bindTo and ignore taps before the first bind. bindTo
 * puts the replied-to user's name in front of the text when there is one, and hides time and reply
 * for content that has not passed audit. likeAnimation and startFlashing animate only this row.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentHelper
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.databinding.ItemVideoSubCommentBinding
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.AccountUtils
import kotlin.jvm.JvmStatic

class VideoSubCommentViewHolder(
    private val binding: ItemVideoSubCommentBinding,private val commentInteraction: CommentInteraction)
    : RecyclerView.ViewHolder(binding.root) {
    private var currentItem: Comment? = null
    init {

        // One listener instance is shared by the avatar and the sender name, so both open the
        // sender's page.
        val toSenderUer = View.OnClickListener {
            currentItem?.senderUser?.let {
                commentInteraction.toUserPage(it, false)
            }
        }

        // Shared by the text and the reply button, so both start a reply to this comment.
        val replyOnClickListener = View.OnClickListener {
            currentItem?.let {
                commentInteraction.reply(it)
            }
        }

        binding.avatar.setOnClickListener(toSenderUer)
        binding.senderTv.setOnClickListener(toSenderUer)
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.contentTv.setOnClickListener(replyOnClickListener)
        binding.contentTv.setOnLongClickListener {
            currentItem?.let {
                commentInteraction.showMore(it)
            }
            // Returning true consumes the long press, so the tap listener does not also start a
            // reply.
            true
        }
        binding.replyTv.setOnClickListener(replyOnClickListener)
        binding.likeContainer.setOnClickListener {
            currentItem?.let {
                commentInteraction.likeOrDislike(it)
            }
        }
    }

    /**
     * Stores item first so the init listeners act on it. When the item is not AuditPass, the like
     * area becomes invisible but keeps its space, while time and reply are removed from the
     * layout.
     */
    fun bindTo(item: Comment) {
        currentItem = item
        //头像
        item.senderUser.let { user ->
            binding.avatar.setData(
                UserAvatarViewData
                    .Builder(user.userAvatar)
                    .v(user.userIcon)
                    .decoration(user.hatPic)
                    .defaultAvatarRes(R.drawable.bbs_comment_face_default)
                    .build()
            )
            // A null id stays null after ?.toString() and is still compared, so the tag shows only
            // when it matches AccountUtils.getUserId().
            val isMyComment =
                user.id?.toString().let { AccountUtils.getUserId() == it }
            binding.commentIsMeTag.isVisible = isMyComment
            binding.senderTv.text = user.userName
        }

        //点赞
        val isLiked = item.isLike
        binding.like.apply {
            isSelected = isLiked
            text = item.likeCount
            isVisible = item.hasLike
        }
        binding.likeIcon.setLike(item.isLike)
        //回复内容
        val replyUser = item.replyUser?.let {
            "@${it.userName}："
        }?:""
        // The mention prefix is built into the same string, so a reply to user X that says ok is
        // passed as @X：ok, and without replyUser only the content is passed.
        binding.contentTv.text = CommentHelper.buildCommentContent(binding.contentTv.context, "${replyUser}${item.content}", commentInteraction)
        //时间
        binding.timeTv.text = item.time
        //是否是正常状态
        val isAuditPassAuditPass = item.contentStatus == ContentStatus.AuditPass
        //展示时间
        binding.timeTv.isVisible = isAuditPassAuditPass
        //是否显示点赞
        binding.likeContainer.isInvisible = !isAuditPassAuditPass
        //是否显示回复
        binding.replyTv.isVisible = isAuditPassAuditPass

    }

    fun likeAnimation(){
        binding.likeIcon.setLike(true, true)
    }

    fun startFlashing(){
        // Animates the background of the animate view through setBackgroundColor, from the flash
        // colour to the normal colour, with ArgbEvaluator blending each channel.
        val animator = ObjectAnimator.ofObject(
            binding.animate,
            "backgroundColor",
            ArgbEvaluator(),
            binding.animate.context.getColor(R.color.comment_flash_bg_color),
            binding.animate.context.getColor(R.color.comment_bg_color))
        animator.duration = 1250
        // The fade plays twice at 1250 ms each, so about 2.5 seconds in all, and it restarts from
        // the flash colour.
        animator.repeatCount = 1
        animator.start()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, commentInteraction: CommentInteraction):VideoSubCommentViewHolder {
            // Inflated with attachToRoot false because RecyclerView adds item views to itself.
            return VideoSubCommentViewHolder(ItemVideoSubCommentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), commentInteraction)
        }
    }
}
