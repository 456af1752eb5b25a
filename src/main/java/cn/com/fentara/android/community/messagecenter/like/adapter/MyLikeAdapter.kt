/*
 * Shows paged MyLike items in a RecyclerView. Paging supplies the items, DIFF_CALLBACK decides
 * which rows changed, and each row is built by MyLikeViewHolder.create with the shared click
 * callback, then filled through bindTo.
 */
package cn.com.fentara.android.community.messagecenter.like.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.community.entity.MyLike
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick

class MyLikeAdapter(private val onMyLikeClick: OnMyNotificationClick<MyLike>) :
    PagingDataAdapter<MyLike, MyLikeViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when the old and new items
         * differ by equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyLike>() {
            override fun areItemsTheSame(oldItem: MyLike, newItem: MyLike): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MyLike, newItem: MyLike): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MyLikeViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, so nothing is bound to
        // that row.
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLikeViewHolder =
        MyLikeViewHolder.create(parent, onMyLikeClick)
}
