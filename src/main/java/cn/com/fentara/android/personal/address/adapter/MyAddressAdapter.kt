/*
 * Shows Address rows in a RecyclerView. Every view holder gets the same listener, and submitted
 * lists are diffed: rows are matched by id and rebound only when their data differs.
 */
package cn.com.fentara.android.personal.address.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.fentara.android.personal.address.entity.Address

/**
 * 我的地址列表。Item clicks are reported to [listener] as [MyAddressItemIntent]s carrying the row
 * position.
 */
class MyAddressAdapter(
    private val listener: (MyAddressItemIntent) -> Unit
) : ListAdapter<Address, MyAddressViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressViewHolder =
        MyAddressViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: MyAddressViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    private object DiffCallback : DiffUtil.ItemCallback<Address>() {
        /**
         * Rows with the same id count as the same item even if their fields changed;
         * areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem == newItem
    }
}
