/*
 * Lists filter entries in a compact popup row layout and styles the entry matching the stored
 * selection with its orange icon and orange text, while other entries get their normal icon and
 * white text. The selection is held in selectId, is set only by update, and is read by
 * onBindViewHolder for each row. A tap on any row other than the selected one passes that row's id
 * to the callback, and the adapter leaves its own selection unchanged until update is called
 * again.
 */
package cn.com.fentara.android.community.widget.popup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cn.com.dalbelia.android.browser.databinding.ItemCommunityFilterBinding
import cn.com.fentara.android.community.find.bean.CommunityFilterBean

/**
 * @Des 筛选浮层Adapter
 */
class FilterPopupAdapter(
    private val filterItems: List<CommunityFilterBean>,
    private val filterPopupCallback: FilterPopupCallback
) :
    RecyclerView.Adapter<FilterPopupAdapter.FilterPopupViewHolder>() {

    /**
     * Null before the first update, so every row starts unhighlighted.
     */
    private var selectId: Int? = null

    inner class FilterPopupViewHolder(private val binding: ItemCommunityFilterBinding) : ViewHolder(binding.root) {

        /**
         * Assigned in bindTo and read by the click listener; an unbound holder ignores taps.
         */
        private var currentItem: CommunityFilterBean? = null

        init {
            binding.root.setOnClickListener {
                currentItem?.let {
                    // Re-tapping the current selection is swallowed, so the owner is not notified
                    // about a choice that changes nothing.
                    if (it.id != selectId) {
                        filterPopupCallback.onItemSelected(it.id)
                    }
                }
            }
        }

        fun bindTo(item: CommunityFilterBean, isSelect: Boolean) {
            currentItem = item

            @DrawableRes val res = if (isSelect) item.orangeResId else item.resId
            // The toInt calls are needed because these ARGB hex literals exceed Int.MAX_VALUE and
            // are typed as Long.
            @ColorInt val textColor = if (isSelect) 0xffff6400.toInt() else 0xffffffff.toInt()

            binding.apply {
                nameTv.text = item.name
                // Only the start drawable is set; the other three sides are 0, meaning none.
                nameTv.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
                nameTv.setTextColor(textColor)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterPopupViewHolder {
        val binding = ItemCommunityFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterPopupViewHolder(binding)
    }

    override fun getItemCount() = filterItems.size


    override fun onBindViewHolder(holder: FilterPopupViewHolder, position: Int) {
        val item = filterItems[position]
        val isSelect = item.id == selectId
        holder.bindTo(item, isSelect)
    }

    fun update(selectId: Int) {
        // A repeated id skips the redraw; a new id rebinds all rows so the previously highlighted
        // one is restyled as well.
        if (this.selectId == null || this.selectId != selectId) {
            this.selectId = selectId
            notifyDataSetChanged()
        }
    }

}
