/*
 * Draws one rank category tab. The title colour, weight and icon depend on whether this holder's
 * position equals the given selected index. A tap hands the model to the given callbacks.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.graphics.Color
import android.graphics.Typeface

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemSearchRankHeaderBinding
import cn.com.fentara.android.browser.module.search.model.SearchRankListModel
import cn.com.fentara.android.common.gilde.GlideUtils

class SearchRankHeaderViewHolder(val binding: ItemSearchRankHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(
        model: SearchRankListModel,
        selectPosition: Int,
        callbacks: SearchRankHeaderCallbacks,
    ) {
        try {
            binding.headerTitleTv.text = model.type
            val bindingAdapterPosition = bindingAdapterPosition
            // This compares against bindingAdapterPosition, not the adapter's position argument.
            // For example, selectPosition 2 with this holder at 2 gives dark bold text and
            // selectedIcon.
            val isSelected = selectPosition == bindingAdapterPosition
            val color = if (isSelected) "#2D313E" else "#848792"
            binding.headerTitleTv.setTextColor(Color.parseColor(color))
            val textStyle = if (isSelected) Typeface.BOLD else Typeface.NORMAL
            binding.headerTitleTv.setTypeface(null, textStyle)

            val picResource = if (isSelected) model.selectedIcon else model.unselectedIcon
            // The icon view is hidden for a null or blank URL, but loadImage is still called with
            // it.
            binding.headerIconIv.isVisible = picResource.isNullOrBlank().not()
            GlideUtils.loadImage(picResource, binding.headerIconIv)

            itemView.setOnClickListener {
                callbacks.onItemSelected(model)
            }
        } catch (e: Throwable) {
            // binding failures are ignored
        }
    }
}
