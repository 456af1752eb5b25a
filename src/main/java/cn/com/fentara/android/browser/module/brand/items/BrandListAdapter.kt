/*
 * Maps each view type to its holder: the brand row layout id builds a BrandViewHolder, the section
 * name layout id builds a BrandNameViewHolder, and any other type yields null.
 */
package cn.com.fentara.android.browser.module.brand.items

import android.view.View
import android.view.ViewGroup

import cn.com.fentara.android.browser.arch.items.BaseAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder

class BrandListAdapter : BaseAdapter() {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        val viewHolder: BaseViewHolder? = when (viewType) {
            BrandViewHolder.type -> BrandViewHolder(itemView)
            BrandNameViewHolder.type -> BrandNameViewHolder(itemView)
            else -> null
        }
        return viewHolder
    }
}
