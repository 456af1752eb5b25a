/*
 * Binds one top-level video comment and its nested replies into a row, and passes its taps on to
 * the CommentInteraction it was built with. Click listeners are set once in init and read
 * currentItem, so they act on the comment that bindTo last stored and do nothing before the first
 * bind. Replies are shown in a nested list whose adapter uses the same interaction, and bindTo
 * gives it only the replies in showSubComments. likeAnimation and startFlashing act either on this
 * row or, by index, on a reply through the nested adapter.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentHelper
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.databinding.ItemVideoMainCommentBinding
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.AccountUtils
import kotlin.jvm.JvmStatic

class VideoMainCommentViewHolder(
    private val binding: ItemVideoMainCommentBinding,
    private val commentInteraction: CommentInteraction) : RecyclerView.ViewHolder(binding.root) {
    private val subCommunityCommentAdapter = VideoSubCommunityCommentAdapter(commentInteraction)
    private var currentItem: Comment? = null

    init {
        //用户头像被点击
        binding.avatar.setOnClickListener {
            currentItem?.senderUser?.let {
                commentInteraction.toUserPage(it, false)
            }
        }
        //用户名称被点击
        binding.nameTv.setOnClickListener {
            currentItem?.senderUser?.let {
                commentInteraction.toUserPage(it, false)
            }
        }
        //回复内容被点击
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        // The movement method set above lets clickable spans built by CommentHelper respond inside
        // the text, while a plain tap elsewhere opens a reply to the whole comment.
        binding.contentTv.setOnClickListener {
            currentItem?.let {
                commentInteraction.reply(it)
            }
        }
        //回复被长点击
        binding.contentTv.setOnLongClickListener {
            currentItem?.let {
                commentInteraction.showMore(it)
            }
            // Returning true consumes the long press, so the tap listener above does not also fire
            // and open a reply.
            true
        }
        //回复按钮被点击
        binding.replyTv.setOnClickListener {
            currentItem?.let {
                commentInteraction.reply(it)
            }
        }
        //点赞或踩
        binding.likeContainer.setOnClickListener {
            currentItem?.let {
                commentInteraction.likeOrDislike(it)
            }
        }
        binding.showOrHide.setOnClickListener {
            currentItem?.let {
                // bindingAdapterPosition lets the interaction find this row; RecyclerView reports
                // NO_POSITION when the holder has no adapter position.
                commentInteraction.showOrHideAllSubComments(bindingAdapterPosition,it)
            }
        }
        binding.subComments.apply {
            this.adapter = subCommunityCommentAdapter
            // With no item animator, bindTo can replace the nested list without the default change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Stores item first so the init listeners act on it. When contentStatus is not AuditPass, time
     * and reply are removed from the layout, but the like area only becomes invisible and keeps
     * its space.
     */
    fun bindTo(item: Comment) {
        this.currentItem = item
        //用户
        item.senderUser.let { user ->
            //用户身份
            binding.identityTv.isVisible = user.userTitle.isNotBlank()
            binding.identityTv.text = user.userTitle
            //头像
            binding.avatar.setData(
                UserAvatarViewData
                    .Builder(user.userAvatar)
                    .v(user.userIcon)
                    .defaultAvatarRes(R.drawable.bbs_comment_face_default)
                    .decoration(user.hatPic)
                    .build()
            )
            // listOfNotNull drops null pictures, so the badge shows only when at least one of the
            // two is non-blank.
            var hasLevel =
                listOfNotNull(user.levelPic, user.successPic).any { it.isNotBlank() }
            binding.vLevelAchieve.isVisible = hasLevel
            if (hasLevel) {
                binding.vLevelAchieve.setData(user.levelPic, user.successPic)
            }
            //用户名
            binding.nameTv.text = user.userName
            // A null id stays null after ?.toString() and is still compared, so the tag shows only
            // when it equals AccountUtils.getUserId().
            val isMyComment =
                user.id?.toString().let { it == AccountUtils.getUserId() }
            binding.commentIsMeTag.isVisible = isMyComment
        }
        //点赞
        val hasLike = item.hasLike
        val isLiked = item.isLike
        binding.like.apply {
            isSelected = isLiked
            text = item.likeCount
            isVisible = hasLike
        }
        binding.likeIcon.setLike(item.isLike)
        //是否热门
        binding.hotIv.isVisible = item.isHot
        //回复内容
        binding.contentTv.text =
            CommentHelper.buildCommentContent(
                binding.contentTv.context, item.content, commentInteraction)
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

        //二级评论
        with(binding.subComments) {
            // Only showSubComments is listed, but visibility follows the full subComments list, so
            // the nested list can show fewer rows than exist.
            subCommunityCommentAdapter.submitList(item.showSubComments)
            isVisible = item.subComments.isNotEmpty()
        }

        //展开评论
        with(binding.showOrHide) {
            // Counts replies beyond two: with 5 replies, more is 3.
            val more = item.subComments.size-2
            val isShow = item.showAll
            isSelected = isShow
            isVisible = item.shouldShowMoreOrHide
            // Only the else branch appends the count, so when showAll is true the label has no
            // number.
            text = if (item.showAll) "收起" else "展开"  + more + "条回复"
        }
    }

    /*
    点赞动画
     */
    fun likeAnimation(childIndex: Int) {
        // -1 targets this comment's own like icon, and any other value is a reply index passed to
        // the nested adapter.
        if (childIndex != -1) {
            subCommunityCommentAdapter.loadLikeAnimation(childIndex)
        } else {
            binding.likeIcon.setLike(true, true)
        }
    }

    fun startFlashing(isMainComment: Boolean) {
        if (!isMainComment) {
            // For a reply, only the nested row at index 0 flashes.
            subCommunityCommentAdapter.startFlashing(0)
        } else {
            val animator = ObjectAnimator.ofObject(
                binding.animate,
                "backgroundColor",
                ArgbEvaluator(),
                binding.animate.context.getColor(R.color.comment_flash_bg_color),
                binding.animate.context.getColor(R.color.comment_bg_color)
            )
            animator.duration = 1250
            // The fade runs twice at 1250 ms each. With the default restart mode, the colour jumps
            // back to the flash colour before the second pass.
            animator.repeatCount = 1
            animator.start()
        }
    }
    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        @JvmStatic
        fun create(parent: ViewGroup, commentInteraction: CommentInteraction):VideoMainCommentViewHolder {
            return VideoMainCommentViewHolder(ItemVideoMainCommentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), commentInteraction)
        }
    }
}
