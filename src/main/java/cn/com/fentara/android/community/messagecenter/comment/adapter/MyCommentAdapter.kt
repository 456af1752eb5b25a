/*
 * Feeds paged MyComment items into a RecyclerView. Each row is a MyCommentViewHolder built with
 * the one click callback held by the adapter. DIFF_CALLBACK lets the paging adapter match rows
 * between pages by id, then decide by equality whether a matched row must be rebound.
 */
package cn.com.fentara.android.community.messagecenter.comment.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.community.entity.MyComment
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick

class MyCommentAdapter(
    private val onMyCommentClick: OnMyNotificationClick<MyComment>
) : PagingDataAdapter<MyComment, MyCommentViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: MyCommentViewHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet; that row is left
        // unbound until the real item arrives.
        getItem(position)?.apply {
            holder.bindTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCommentViewHolder {
        return MyCommentViewHolder.create(parent, onMyCommentClick)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyComment>() {
            override fun areItemsTheSame(oldItem: MyComment, newItem: MyComment): Boolean {
                // A comment with the same id counts as the same row, so an edited comment is
                // rebound in place instead of removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MyComment, newItem: MyComment): Boolean {
                return oldItem == newItem
            }
        }
    }
}
