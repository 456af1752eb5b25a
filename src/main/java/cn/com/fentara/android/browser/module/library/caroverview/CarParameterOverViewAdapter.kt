/*
 * Turns each row's view type into its view holder. The view type is a layout resource id, and
 * onCreateHolder wraps the itemView it is given, already inflated, in the holder class that
 * matches that layout. The footer layout gets its own holder, and the three parameter layouts each
 * map to a numbered holder class.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.view.View
import android.view.ViewGroup

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CarParameterOverViewViewHolder0
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CarParameterOverViewViewHolder1
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CarParameterOverViewViewHolder2
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.FooterViewHolder

class CarParameterOverViewAdapter : BaseListAdapter() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        var holder: BaseViewHolder? = null
        when (viewType) {
            R.layout.item_car_parameter_0 -> {
                holder = CarParameterOverViewViewHolder0(itemView)
            }
            R.layout.item_car_parameter_1 -> {
                holder = CarParameterOverViewViewHolder1(itemView)
            }
            R.layout.item_car_parameter_2 -> {
                holder = CarParameterOverViewViewHolder2(itemView)
            }
            R.layout.item_cpv_footer -> {
                holder = FooterViewHolder(itemView)
            }
        }
        // Any viewType other than the four layouts leaves holder null, and that null is what gets
        // returned to the base adapter.
        return holder
    }
}
