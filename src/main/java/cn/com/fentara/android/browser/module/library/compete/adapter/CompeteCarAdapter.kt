/*
 * Shows a list of competing cars in a RecyclerView. Each row gets its own view holder, which is
 * wired to one click listener passed in by the caller. New lists go in through setData, and
 * ListAdapter diffs them against the current list using DiffCallback.
 */
package cn.com.fentara.android.browser.module.library.compete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.databinding.ItemCompeteCarBinding
import cn.com.fentara.android.browser.module.library.compete.CompeteCarClickListener
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel

/**
 * The same listener instance is handed to every view holder this adapter creates.
 */
class CompeteCarAdapter(private val listener: CompeteCarClickListener) : ListAdapter<CarCompeteModel, CompeteCarViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompeteCarViewHolder {
        val binding = ItemCompeteCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompeteCarViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CompeteCarViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setData(entities: List<CarCompeteModel>?) {
        // A null list is turned into an empty one, so passing null clears all rows instead of
        // leaving old ones showing.
        submitList(entities ?: emptyList())
    }

    class DiffCallback : DiffUtil.ItemCallback<CarCompeteModel>() {
        /**
         * Rows count as the same item when their serialGroupId matches, so a changed price for the
         * same series updates that row in place rather than replacing it.
         */
        override fun areItemsTheSame(oldItem: CarCompeteModel, newItem: CarCompeteModel): Boolean {
            return oldItem.serialGroupId == newItem.serialGroupId
        }

        override fun areContentsTheSame(oldItem: CarCompeteModel, newItem: CarCompeteModel): Boolean {
            // Content equality relies on the model's equals; when it returns false, the row is
            // rebound.
            return oldItem == newItem
        }
    }

}
