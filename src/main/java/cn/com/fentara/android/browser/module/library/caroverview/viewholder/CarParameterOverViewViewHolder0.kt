/*
 * Binds one parameter group: the group name goes into a text view, and its parData list fills a
 * nested two-column grid through VHAdapter0.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.VHAdapter0

class CarParameterOverViewViewHolder0(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_car_parameter_0
    }

    override fun onBind(item: RecyclerItem, position: Int) {

        // The cast throws ClassCastException for any other data type, so this holder only works
        // for rows that carry a MainParModuleDTO.
        val data = item.data as CarParameterOverEntity.MainParModuleDTO

        itemView?.apply {
            findViewById<TextView>(R.id.tvName).text = data.name

            // Each bind creates a fresh GridLayoutManager and VHAdapter0, so the nested grid shows
            // the current group's parData rather than the data from a recycled row.
            findViewById<RecyclerView>(R.id.recy0).apply {
                isFocusableInTouchMode = false
                requestFocus()

                layoutManager = GridLayoutManager(context, 2)
                adapter = VHAdapter0(data.parData)
            }
        }
    }
}
