/*
 * Supplies a RecyclerView with panel entries. updateList replaces the whole backing list and
 * redraws. onCreateViewHolder inflates one item layout per holder, and onBindViewHolder hands the
 * entry at each position to that holder, which reports clicks back through the shared
 * OnPanelClickListener.
 */
package cn.com.fentara.android.browser.module.inforCenter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.InforCenterMainMyPanelItemBinding
import cn.com.fentara.android.browser.model.GreyDataModel.UserCenterConfig

class InforCenterMainPanelAdapter(
        private val listener: OnPanelClickListener
) : RecyclerView.Adapter<InforCenterMainPanelViewHolder>() {
    /**
     * Filled only by updateList, which copies the caller's entries in, so later edits to the
     * caller's list do not reach the adapter.
     */
    private val panels =  mutableListOf<UserCenterConfig>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InforCenterMainPanelViewHolder {
        val binding = InforCenterMainMyPanelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return InforCenterMainPanelViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = panels.size

    override fun onBindViewHolder(holder: InforCenterMainPanelViewHolder, position: Int) {
        holder.bindTo(panels[position])
    }

    fun updateList(list: List<UserCenterConfig>) {
        panels.clear()
        panels.addAll(list)
        // Every row is redrawn because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    interface OnPanelClickListener {
        fun onItemClick(item: UserCenterConfig)
    }

}
