/*
 * A paged RecyclerView adapter that turns Comment items into MainCommentViewHolder rows. DiffUtil
 * matches items by id and compares their contents with equality. The adapter holds the attached
 * RecyclerView between attach and detach, so the like and flash animation methods can reach a
 * visible holder; while detached, those methods do nothing.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment

class CommunityCommentAdapter(
    private val commentInteraction: CommentInteraction
) : PagingDataAdapter<Comment, MainCommentViewHolder>(DIFF_CALLBACK) {

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; null makes
     * both animation methods return early.
     */
    private var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCommentViewHolder {
        return MainCommentViewHolder.create(parent, commentInteraction)
    }

    override fun onBindViewHolder(holder: MainCommentViewHolder, position: Int) {
        // getItem returns null for a placeholder row that is not loaded yet, and such a row is
        // left unbound.
        getItem(position)?.run {
            holder.bindTo(this)
        }
    }

    fun loadLikeAnimation(parentIndex: Int, childIndex: Int) {
        val rv = mRecyclerView ?: return
        if (parentIndex == -1) return

        // findViewHolderForAdapterPosition returns null for a row that is off screen, so nothing
        // animates then; childIndex -1 targets the main comment, and other values target a reply.
        val vh = rv.findViewHolderForAdapterPosition(parentIndex)
        (vh as? MainCommentViewHolder)?.likeAnimation(childIndex)
    }

    fun loadBackgroundAnimation(isMainComment: Boolean) {
        val rv = mRecyclerView ?: return

        // Only the row at adapter position 0 is flashed, whichever comment triggered the call.
        val vh = rv.findViewHolderForAdapterPosition(0)
        (vh as? MainCommentViewHolder)?.startFlashing(isMainComment)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem == newItem
            }

        }
    }
}
