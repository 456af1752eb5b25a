/*
 * Shows a list of DealerUiItem rows in a RecyclerView, choosing a super or normal row view for
 * each item. Each row gets a DealerItemViewHolder that shares the one click listener passed in.
 * updateList replaces the whole list and redraws every row.
 */
package cn.com.fentara.android.browser.module.dealer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem
import cn.com.fentara.android.browser.module.dealer.widget.DealerListItemClickListener
import cn.com.fentara.android.browser.module.dealer.widget.DealerNormalListView
import cn.com.fentara.android.browser.module.dealer.widget.DealerSuperListView

class DealerItemAdapter(
    private val listener: DealerListItemClickListener
) : RecyclerView.Adapter<DealerItemViewHolder>() {

    companion object {
        private const val TYPE_NORMAL = 10000
        private const val TYPE_SUPER = 10001
    }

    private val dealers = mutableListOf<DealerUiItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerItemViewHolder {
        val context = parent.context
        return DealerItemViewHolder(
            view = when (viewType) {
                // Any view type other than TYPE_NORMAL builds the super row view.
                TYPE_NORMAL -> DealerNormalListView(context)
                else -> DealerSuperListView(context)
            },
            listener = listener
        )
    }

    override fun getItemCount(): Int {
        return dealers.size
    }

    override fun onBindViewHolder(holder: DealerItemViewHolder, position: Int) {
        holder.setData(dealers[position])
    }

    override fun getItemViewType(position: Int): Int {
        // This must agree with onCreateViewHolder: isSuper true maps to TYPE_SUPER and everything
        // else maps to TYPE_NORMAL.
        return if (dealers[position].isSuper()) TYPE_SUPER else TYPE_NORMAL
    }

    fun updateList(list: List<DealerUiItem>) {
        dealers.clear()
        dealers.addAll(list)
        // No diffing is done, so every visible row rebinds after each update.
        notifyDataSetChanged()
    }
}
