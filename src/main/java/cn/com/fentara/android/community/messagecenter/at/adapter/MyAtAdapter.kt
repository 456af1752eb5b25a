/*
 * Feeds paged MyAt items into a RecyclerView. PagingDataAdapter compares old and new pages with
 * DIFF_CALLBACK. onCreateViewHolder gives each MyAtViewHolder the same click callback, and
 * onBindViewHolder binds loaded items.
 */
package cn.com.fentara.android.community.messagecenter.at.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.community.entity.MyAt
import cn.com.fentara.android.community.entity.MyNotificationsItem
import cn.com.fentara.android.community.messagecenter.adapter.OnMyNotificationClick

/**
 * 我收到的@
 */
class MyAtAdapter(
        private val onMyAtClick: OnMyNotificationClick<MyAt>
) : PagingDataAdapter<MyAt, MyAtViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: MyAtViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet, so that holder is not
        // rebound and keeps whatever it showed before.
        item?.run {
            holder.bindTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAtViewHolder {
        return MyAtViewHolder.create(parent, onMyAtClick)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyAt>() {
            override fun areItemsTheSame(oldItem: MyAt, newItem: MyAt): Boolean {
                // Rows match by id, and MyAt's equals decides whether a matched row needs
                // rebinding.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MyAt, newItem: MyAt): Boolean {
                return oldItem == newItem
            }
        }
    }
}
