/*
 * Binds the navigation chips of the parameter screen. CarParamsNavAdapter creates only
 * NavViewHolder, and each holder reads a label and a selected flag from the item's data and styles
 * the chip from that flag.
 */
package cn.com.fentara.android.browser.module.library.params

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarParamsNavBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.utils.DrawableHelper

class CarParamsNavAdapter : BaseListAdapter() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        return when (viewType) {
            // Any view type other than the nav layout id yields no holder.
            NavViewHolder.type -> NavViewHolder(itemView)
            else -> null
        }
    }

    class NavViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            @JvmField
            val type = R.layout.item_car_params_nav
        }

        private val binding = ItemCarParamsNavBinding.bind(itemView)

        override fun onBind(item: RecyclerItem, position: Int) {
            // The cast checks only that the data is a Pair, because element types are not checked
            // at runtime; the first element is the label and the second is the selected flag.
            val data = item.data as Pair<CharSequence, Boolean>
            binding.tvNavContent.text = data.first
            // Background and text colour are set in both branches, so a recycled chip never keeps
            // the style of its previous item; true gets the highlight fill and text colour, false
            // the neutral fill and c_2d313e text.
            if (data.second) {
                binding.tvNavContent.background = DrawableHelper.createDrawable(2f, "#FFEFE5", "#FFEFE5", 0)
                binding.tvNavContent.setTextColor(Color.parseColor("#FF6400"))
            } else {
                binding.tvNavContent.background = DrawableHelper.createDrawable(2f, "#F7F8FB", "#F7F8FB", 0)
                binding.tvNavContent.setTextColor(ContextCompat.getColor(context, R.color.c_2d313e))
            }
        }
    }

}
