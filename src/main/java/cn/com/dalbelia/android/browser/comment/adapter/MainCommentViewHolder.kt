/*
 * Binds one top-level comment row: the sender header, the content, the like state, the hot mark,
 * the first image and a nested reply list backed by SubCommunityCommentAdapter. Listeners are
 * registered once in init and read currentItem, which bindTo replaces on each bind, so a recycled
 * holder acts on whatever comment it shows now. User actions go out through CommentInteraction.
 * The parent adapter calls likeAnimation and startFlashing, which either animate this row's own
 * views or pass a child index to the nested adapter.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentHelper
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.R
import cn.com.dalbelia.android.browser.comment.databinding.ItemMainCommentBinding
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.loadPostImage

class MainCommentViewHolder(
    private val binding: ItemMainCommentBinding,
    private val commentInteraction: CommentInteraction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One nested adapter per holder, kept across binds; bindTo only submits a new list to it.
     */
    private val subCommunityCommentAdapter = SubCommunityCommentAdapter(commentInteraction)
    /**
     * Null until the first bindTo, so taps before binding do nothing.
     */
    private var currentItem: Comment? = null

    init {
        binding.avatar.setOnClickListener {
            currentItem?.run { senderUser?.run { commentInteraction.toUserPage(this, false) } }
        }
        binding.nameTv.setOnClickListener {
            currentItem?.run { senderUser?.run { commentInteraction.toUserPage(this, false) } }
        }

        with(binding.contentTv) {
            // Lets clickable spans inside the built content react to taps, while a tap elsewhere
            // on the text still opens a reply.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                currentItem?.run { commentInteraction.reply(this) }
            }
            setOnLongClickListener {
                currentItem?.run { commentInteraction.showMore(this) }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }

        binding.replyTv.setOnClickListener {
            currentItem?.run { commentInteraction.reply(this) }
        }
        binding.likeContainer.setOnClickListener {
            currentItem?.run { commentInteraction.likeOrDislike(this) }
        }

        binding.showOrHide.setOnClickListener {
            currentItem?.run {
                // bindingAdapterPosition is read at tap time, so it gives the row's current
                // position rather than the one it had when bound.
                commentInteraction.showOrHideAllSubComments(
                    bindingAdapterPosition,
                    this
                )
            }
        }

        with(binding.subComments) {
            adapter = subCommunityCommentAdapter
            // With the item animator removed, nested list updates apply without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }

        binding.picIv.setOnClickListener {
            currentItem?.run {
                // Only the first image is opened; the viewer gets a one-element "images" list and
                // "pos" 0.
                val images = currentItem?.images

                if (images.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                val image = images[0]
                val arrayList = arrayListOf<String>().apply {
                    add(image.url)
                }

                val params = bundleOf("images" to arrayList, "pos" to 0)
                // The viewer activity is looked up by name at runtime, and Class.forName throws
                // ClassNotFoundException if that class is absent.
                IntentUtils.startActivity(
                    binding.picIv.context,
                    Class.forName("cn.com.fentara.android.browser.module.information.ImageShowActivity"),
                    params
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTo(item: Comment) {
        currentItem = item
        with(item) {
            with(senderUser) {
                with(binding.identityTv) {
                    isVisible = userTitle.isNotBlank()
                    text = userTitle
                }

                binding.avatar.setData(
                    UserAvatarViewData.Builder(userAvatar)
                        .v(userIcon)
                        .decoration(hatPic)
                        .build()
                )

                // listOfNotNull drops null pictures; for example, levelPic "" with successPic null
                // gives false, so the badge is hidden and setData is skipped.
                val hasLevelOrSuccess = listOfNotNull(levelPic, successPic)
                    .any { it.isNotBlank() }

                binding.vLevelAchieve.isVisible = hasLevelOrSuccess

                if (hasLevelOrSuccess) {
                    binding.vLevelAchieve.setData(levelPic, successPic)
                }

                binding.nameTv.text = userName
                binding.authorTv.isVisible = isAuthor
            }

            with(binding.like) {
                isSelected = isLike
                text = likeCount
                isVisible = hasLike
            }

            binding.likeIcon.setLike(isLike)

            binding.hotIv.isVisible = isHot
            binding.contentTv.text = CommentHelper.buildCommentContent(
                binding.contentTv.context,
                content,
                commentInteraction
            )
            // Blank content hides the text view, which leaves image-only comments without an empty
            // line.
            binding.contentTv.isVisible = content.isNotBlank()

            binding.timeTv.text = time

            with(binding.subComments) {
                // The nested list shows showSubComments, but its visibility depends on the full
                // subComments list.
                subCommunityCommentAdapter.submitList(item.showSubComments)
                isVisible = item.subComments.isNotEmpty()
            }

            with(binding.showOrHide) {
                // Number of replies beyond the two shown by default
                val index = item.subComments.size - 2
                isSelected = showAll
                isVisible = shouldShowMoreOrHide

                // For example, five replies give index 3 in the collapsed label; once showAll is
                // set, the collapse label replaces it.
                text = if (isSelected) {
                    "收起"
                } else {
                    "展开$index" + "条回复"
                }

            }

            // A null list gives null == false and an empty list gives true == false, so both hide
            // the image view.
            binding.picIv.isVisible = (item.images?.isEmpty() == false)

            val images = item.images
            if (images.isNullOrEmpty()) {
                // Leaves the with block early, which also ends bindTo, since nothing follows it.
                return@with
            }

            val image = images[0]

            binding.picIv.loadPostImage(image.url, image.thumbnail, R.drawable.bbs_image_default)
        }
    }

    fun likeAnimation(childIndex: Int) {
        // -1 means the main comment itself; any other value is a position in the nested reply
        // list.
        if (childIndex != -1) {
            subCommunityCommentAdapter.loadLikeAnimation(childIndex)
            return
        }

        // Sets the liked state with the second flag set, whereas bindTo passes only the state.
        binding.likeIcon.setLike(true, true)
    }

    fun startFlashing(isMainComment: Boolean) {
        if (!isMainComment) {
            // For a reply, only the first row of the nested list flashes.
            subCommunityCommentAdapter.startFlashing(0)
            return
        }

        val context = binding.animate.context
        // Fades the background from the flash color to the normal color over 1250 ms; repeatCount
        // 1 plays it twice, so the flash lasts about 2500 ms.
        with(ObjectAnimator.ofObject(
            binding.animate,
            "backgroundColor",
            ArgbEvaluator(),
            context.getColor(R.color.comment_flash_bg_color),
            context.getColor(R.color.comment_bg_color)
        )) {
            duration = 1250L
            repeatCount = 1
            start()
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            commentInteraction: CommentInteraction
        ): MainCommentViewHolder {
            // attachToParent is false because RecyclerView adds the item view to its parent
            // itself.
            val view = ItemMainCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MainCommentViewHolder(view, commentInteraction)
        }
    }
}
