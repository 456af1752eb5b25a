/*
 * Binds one reply comment to a list row and sends taps on that row to CommentInteraction. The
 * click listeners are attached once in init and read currentItem only when they fire. bindTo must
 * therefore run before any tap does anything, and each rebind of a recycled row points the same
 * listeners at the new comment. The owning adapter calls likeAnimation and startFlashing on a
 * holder that is on screen, so these effects play without a rebind.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentHelper
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.databinding.ItemSubCommentBinding
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.loadPostImage

class SubCommentViewHolder(
    private val binding: ItemSubCommentBinding,
    private val commentInteraction: CommentInteraction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bindTo and null until the first bind, so every listener below does nothing
     * before then.
     */
    private var currentItem: Comment? = null

    init {
        // The avatar and both sender labels share this listener. It opens the user page only when
        // the comment's senderUser is non-null.
        val userTv: (View) -> Unit = {
            currentItem?.let {
                it.senderUser?.let { user ->
                    commentInteraction.toUserPage(user, false)
                }
            }
        }
        // The replier labels share this listener. When replyUser is null the tap does nothing.
        val replyUserTv: (View) -> Unit = {
            currentItem?.let {
                it.replyUser?.let { user ->
                    commentInteraction.toUserPage(user, false)
                }
            }
        }

        // Tapping the content or the reply label both start a reply to this same comment.
        val reply: (View) -> Unit = {
            currentItem?.let {
                commentInteraction.reply(it)
            }
        }

        binding.apply {
            avatar.setOnClickListener(userTv)
            senderTv.setOnClickListener(userTv)
            senderAuthorTv.setOnClickListener(userTv)
            replierTv.setOnClickListener(replyUserTv)
            replierAuthorTv.setOnClickListener(replyUserTv)

            contentTv.apply {
                // Lets the clickable spans in the text built by CommentHelper react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener(reply)
                setOnLongClickListener {
                    currentItem?.let { commentInteraction.showMore(it) }
                    // Returning true consumes the long press, so the reply click listener does not
                    // also fire.
                    return@setOnLongClickListener true
                }
            }
            replyTv.setOnClickListener(reply)

            likeContainer.setOnClickListener {
                currentItem?.let {
                    commentInteraction.likeOrDislike(it)
                }
            }

            picIv.setOnClickListener {
                // Only the first image is shown in the row, so only its URL goes into the list,
                // and the viewer opens at position 0.
                currentItem?.images?.takeIf { it.isNotEmpty() }?.apply {
                    val image = get(0)
                    val imageList = arrayListOf<String?>()
                    imageList.add(image.url)
                    // The target activity is found by class name at run time, and the list and
                    // start position are passed in the bundle.
                    IntentUtils.startActivity(
                        picIv.context,
                        Class.forName("cn.com.fentara.android.browser.module.information.ImageShowActivity"),
                        bundleOf("images" to imageList, "pos" to 0)
                    )
                }
            }
        }
    }

    fun bindTo(item: Comment) {
        currentItem = item

        item.senderUser.apply {
            binding.avatar.setData(
                UserAvatarViewData.Builder(userAvatar).apply {
                    v(userIcon)
                    decoration(hatPic)
                }.build()
            )

            binding.senderAuthorTv.isVisible = isAuthor
            binding.senderTv.text = userName
        }

        // Rows are recycled, so when there is no reply target the labels are cleared. Otherwise a
        // previous comment's replier name and author badge would stay visible.
        item.replyUser?.apply {
            binding.replierTv.text = userName
            binding.replierAuthorTv.isVisible = isAuthor
        } ?: run {
            binding.replierTv.text = null
            binding.replierAuthorTv.isVisible = false
        }

        binding.like.apply {
            isSelected = item.isLike
            text = item.likeCount
        }
        // The count label is hidden when hasLike is false, but the icon below still takes its
        // state from isLike.
        binding.like.isVisible = item.hasLike

        binding.likeIcon.setLike(item.isLike)

        binding.contentTv.text = CommentHelper.buildCommentContent(
            binding.contentTv.context,
            item.content,
            commentInteraction
        )
        // Blank content hides the text view instead of leaving an empty line.
        binding.contentTv.isVisible = item.content.isNotBlank()

        binding.timeTv.text = item.time

        // Visibility and loading both depend on a non-empty images list. When the list is null or
        // empty, nothing is loaded and the view is only hidden.
        binding.picIv.isVisible = !item.images.isNullOrEmpty()
        item.images?.takeIf { it.isNotEmpty() }?.apply {
            val image = get(0)
            binding.picIv.loadPostImage(
                image.url, image.thumbnail, R.drawable.bbs_image_default
            )
        }
    }

    fun likeAnimation() {
        // Sets the icon to liked with a second argument of true, unlike the one-argument call in
        // bindTo.
        binding.likeIcon.setLike(true, true)
    }

    fun startFlashing() {
        val context = binding.animate.context
        // Fades the background of the animate view from the flash colour to the normal comment
        // colour.
        ObjectAnimator.ofObject(
            binding.animate,
            "backgroundColor",
            ArgbEvaluator(),
            context.getColor(R.color.comment_flash_bg_color),
            context.getColor(R.color.comment_bg_color)
        ).apply {
            duration = 1250
            // A repeatCount of 1 plays the 1250 ms fade twice, so one flash lasts about 2500 ms in
            // all.
            repeatCount = 1
            start()
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            commentInteraction: CommentInteraction
        ): SubCommentViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemSubCommentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SubCommentViewHolder(binding, commentInteraction)
        }
    }
}
