/*
 * Shows admin options as selectable rows and passes each tap to onOptionClick without changing the
 * selection itself. The caller replaces the whole list with submitList and marks the chosen option
 * with selectOption. Selection changes are sent as Boolean payloads, so only the highlighted state
 * of the affected rows is rebound, not their text.
 */
package cn.com.fentara.android.community.post.reason

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAdminOptionBinding
import cn.com.fentara.android.community.entity.AdminInfo

class AdminOptionAdapter(
    private val onOptionClick: (AdminInfo.AdminOption) -> Unit
) : RecyclerView.Adapter<AdminOptionAdapter.ApplyTagViewHolder>() {
    private val options = mutableListOf<AdminInfo.AdminOption>()

    /**
     * Matched against list items by equality in onBindViewHolder and by indexOf, so it must equal
     * an item in options to be highlighted.
     */
    private var selectOption: AdminInfo.AdminOption? = null

    inner class ApplyTagViewHolder(
        private val binding: ItemAdminOptionBinding,
        private val onOptionClick: (AdminInfo.AdminOption) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bindTo and null until the first bind, so a click on an unbound row does nothing.
         */
        private var curItem: AdminInfo.AdminOption? = null

        init {
            binding.root.setOnClickListener {
                curItem?.let(onOptionClick)
            }
        }

        fun bindTo(item: AdminInfo.AdminOption) {
            this.curItem = item
            binding.root.text = item.name
        }

        fun isSelectOrNot(isSelect: Boolean) {
            binding.root.isSelected = isSelect

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyTagViewHolder {
        val binding = ItemAdminOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ApplyTagViewHolder(binding, onOptionClick)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: ApplyTagViewHolder, position: Int) {
        holder.bindTo(options[position])
        holder.isSelectOrNot(options[position] == selectOption)
    }

    /**
     * Payloads come from selectOption as true or false; only the first is read and cast, which
     * flips isSelected without rebinding the text. Empty payloads fall back to the full bind.
     */
    override fun onBindViewHolder(
        holder: ApplyTagViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.isSelectOrNot(payloads.first() as Boolean)
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * reach it; the current selection is kept.
     */
    fun submitList(options: List<AdminInfo.AdminOption>) {
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * Example: choosing B while A is selected rebinds A's row with payload false and B's with
     * true. Choosing the same option again returns early, and passing null only clears the old
     * row.
     */
    fun selectOption(option: AdminInfo.AdminOption?) {
        if (selectOption == option) return
        selectOption?.let {
            notifyItemChanged(getListIndex(it), false)
        }
        selectOption = option
        option?.let {
            notifyItemChanged(getListIndex(it), true)
        }
    }

    private fun getListIndex(option: AdminInfo.AdminOption): Int {
        return options.indexOf(option)
    }
}
