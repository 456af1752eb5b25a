/*
 * Feeds paged top-level comments from PagingData into VideoMainCommentViewHolder rows and diffs
 * them by comment id. While attached, it holds its RecyclerView so callers can animate a like
 * inside one row's nested replies, or flash the first row.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment

class VideoCommentAdapter(
    private val commentInteraction: CommentInteraction
) : PagingDataAdapter<Comment, VideoMainCommentViewHolder>(DIFF_CALLBACK) {

    /**
     * Set on attach and cleared on detach, so both animation methods do nothing while the adapter
     * is detached.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoMainCommentViewHolder {
        return VideoMainCommentViewHolder.create(parent, commentInteraction)
    }

    override fun onBindViewHolder(holder: VideoMainCommentViewHolder, position: Int) {
        // PagingDataAdapter returns null for items that are not loaded yet, such as placeholders,
        // and those rows are left unbound.
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    /**
     * parentIndex selects the top-level row, and childIndex is passed to that holder unchanged.
     * Only parentIndex is checked against -1.
     */
    fun loadLikeAnimation(parentIndex: Int, childIndex: Int) {
        mRecyclerView ?: return
        if (parentIndex == -1) return
        (mRecyclerView?.findViewHolderForAdapterPosition(parentIndex) as? VideoMainCommentViewHolder)?.likeAnimation(
            childIndex
        )
    }

    /**
     * The target is always adapter position 0, so this acts only when the first row is laid out.
     * isMainComment is passed on to that holder's startFlashing.
     */
    fun loadBackgroundAnimation(isMainComment: Boolean) {
        mRecyclerView ?: return
        (mRecyclerView?.findViewHolderForAdapterPosition(0) as? VideoMainCommentViewHolder)?.startFlashing(
            isMainComment
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // Rows with the same id count as one item, so updated comments rebind in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // Any difference found by Comment's equals marks the row as changed.
                return oldItem == newItem
            }
        }
    }
}
