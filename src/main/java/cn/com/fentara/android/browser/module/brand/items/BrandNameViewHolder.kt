/*
 * Binds a section header row whose item data must be a String, shown as the brand name; the layout
 * id doubles as the view type BrandListAdapter matches on.
 */
package cn.com.fentara.android.browser.module.brand.items

import android.view.View
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem

class BrandNameViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The !! throws at construction if the layout lacks tv_brand_name.
     */
    private val tvBrandName: TextView = itemView.findViewById<TextView>(R.id.tv_brand_name)!!

    override fun onBind(item: RecyclerItem, position: Int) {
        val name = item.itemData as String
        tvBrandName.text = name
    }

    companion object {
        @JvmField
        val type = R.layout.item_home_car_brand_section_name
    }
}
