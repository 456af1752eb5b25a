/*
 * Shows reply comments in a RecyclerView from lists handed to ListAdapter, which diffs them by id
 * and by full equality. The adapter keeps the RecyclerView it is attached to, so callers can play
 * a like animation or flashing on the row at an adapter position. Both calls do nothing while
 * detached, for index -1, or when that row has no holder on screen.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment

class VideoSubCommunityCommentAdapter(
        private val commentInteraction: CommentInteraction
) : ListAdapter<Comment, VideoSubCommentViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id, and contents use data-class equality, so any changed field, such as
         * likeCount, rebinds the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Non-null only between attach and detach.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSubCommentViewHolder {
        return VideoSubCommentViewHolder.create(parent, commentInteraction)
    }

    override fun onBindViewHolder(holder: VideoSubCommentViewHolder, position: Int) {
        getItem(position)?.let(holder::bindTo)
    }


    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so off-screen
     * positions get no animation.
     */
    fun loadLikeAnimation(index: Int) {
        val recyclerView = mRecyclerView
        recyclerView ?: return

        if (index == -1) {
            return
        }
        (recyclerView?.findViewHolderForAdapterPosition(index) as? VideoSubCommentViewHolder)?.likeAnimation()
    }

    fun startFlashing(index: Int) {
        val recyclerView = mRecyclerView
        recyclerView ?: return

        if (index == -1) {
            return
        }
        (recyclerView?.findViewHolderForAdapterPosition(index) as? VideoSubCommentViewHolder)?.startFlashing()
    }
}
