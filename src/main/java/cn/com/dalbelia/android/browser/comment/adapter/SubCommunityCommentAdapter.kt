/*
 * Shows a flat list of reply comments in SubCommentViewHolder rows and diffs each submitted list
 * by comment id. It keeps a reference to the RecyclerView it is attached to. Callers can then play
 * a like animation or a flash on one row, chosen by adapter position, without rebinding that row.
 */
package cn.com.dalbelia.android.browser.comment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment

class SubCommunityCommentAdapter(
    private val commentInteraction: CommentInteraction
) : ListAdapter<Comment, SubCommentViewHolder>(DIFF_CALLBACK) {

    /**
     * Non-null only between attach and detach. Both effect methods return early while it is null.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCommentViewHolder {
        return SubCommentViewHolder.create(parent, commentInteraction)
    }

    override fun onBindViewHolder(holder: SubCommentViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    fun loadLikeAnimation(index: Int) {
        mRecyclerView ?: return
        // An index of -1 is skipped. A position whose holder is not laid out also gives null
        // below, so nothing happens for it either.
        if (index == -1) return
        (mRecyclerView?.findViewHolderForAdapterPosition(index) as? SubCommentViewHolder)?.likeAnimation()
    }

    fun startFlashing(index: Int) {
        mRecyclerView ?: return
        if (index == -1) return
        (mRecyclerView?.findViewHolderForAdapterPosition(index) as? SubCommentViewHolder)?.startFlashing()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // The same id marks the same comment, so an edited comment updates in place
                // instead of being removed and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // Contents are compared with Comment's equals, and any difference rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
