/*
 * Shows filter entries as full-width rows and highlights the entry whose id equals the stored
 * selection with its orange icon, orange text and a trailing selected mark. The selection lives
 * only in selectId, which changes only through update. update redraws the whole list, and
 * onBindViewHolder compares each item's id against the selection to pick the styling. Taps are
 * reported through the callback only for rows other than the current selection, and the adapter
 * never moves the highlight on its own.
 */
package cn.com.fentara.android.community.widget.popup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemFilterFullWidthBinding
import cn.com.fentara.android.community.find.bean.CommunityFilterBean

class FilterFullWidthPopupAdapter(
    private val filterItems: List<CommunityFilterBean>,
    private val filterPopupCallback: FilterPopupCallback
) :
    RecyclerView.Adapter<FilterFullWidthPopupAdapter.FilterPopupViewHolder>() {

    /**
     * Null until the first update call, so until then no item id matches and no row is
     * highlighted.
     */
    private var selectId: Int? = null

    inner class FilterPopupViewHolder(private val binding: ItemFilterFullWidthBinding) : ViewHolder(binding.root) {

        /**
         * Filled in by bindTo; the click listener reads it, so a tap on a holder that was never
         * bound is ignored.
         */
        private var currentItem: CommunityFilterBean? = null

        init {
            binding.root.setOnClickListener {
                currentItem?.let {
                    // Tapping the already selected row reports nothing; selectId is not changed
                    // here, so the highlight moves only when the owner calls update.
                    if (it.id != selectId) {
                        filterPopupCallback.onItemSelected(it.id)
                    }
                }
            }
        }

        fun bindTo(item: CommunityFilterBean, isSelect: Boolean) {
            this.currentItem = item

            @DrawableRes val res = if (isSelect) item.orangeResId else item.resId
            // The hex literals are Long in Kotlin because a full alpha byte exceeds Int.MAX_VALUE,
            // so toInt is needed to get the packed ARGB Int.
            @ColorInt val textColor = if (isSelect) 0xffff6400.toInt() else 0xff2d313e.toInt()
            // A resource id of 0 means no drawable, so unselected rows show no trailing mark.
            @DrawableRes val resRight = if (isSelect) R.drawable.ic_switch_selected else 0

            binding.root.text = item.name
            // Sets the start and end drawables and passes 0 for top and bottom, so every rebind
            // also clears any trailing mark left on a recycled row.
            binding.root.setCompoundDrawablesWithIntrinsicBounds(res, 0, resRight, 0)
            binding.root.setTextColor(textColor)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterPopupViewHolder {
        val binding = ItemFilterFullWidthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterPopupViewHolder(binding)
    }

    override fun getItemCount() = filterItems.size


    override fun onBindViewHolder(holder: FilterPopupViewHolder, position: Int) {
        val item = filterItems[position]
        val isSelect = item.id == selectId
        holder.bindTo(item, isSelect)
    }

    fun update(selectId: Int) {
        // Rebinds only when the id differs; for example, update(3) followed by update(3) redraws
        // once, and update(5) then redraws every row so both the old and the new selection
        // restyle.
        if (this.selectId == null || this.selectId != selectId) {
            this.selectId = selectId
            notifyDataSetChanged()
        }
    }

}
