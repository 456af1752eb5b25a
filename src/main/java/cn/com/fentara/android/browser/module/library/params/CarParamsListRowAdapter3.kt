/*
 * Feeds parameter table rows into a provider-based multi-type adapter. Its init block registers
 * three row providers that share the optional view model, and getItemType picks one of three type
 * constants from each row's id.
 */
package cn.com.fentara.android.browser.module.library.params

import android.util.Log

import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.params.vh.CarParamsRowComboProvider
import cn.com.fentara.android.browser.module.library.params.vh.CarParamsRowPriceProvider
import cn.com.fentara.android.browser.module.library.params.vh.CarParamsRowProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CarParamsListRowAdapter3(val viewModel: CarParamsViewModel? = null) : BaseProviderMultiAdapter<RecyclerItem>() {
    init {
        Log.d("新汽配页", "CarParamsListRowAdapter3:   ------>")
        addItemProvider(CarParamsRowProvider(viewModel))
        addItemProvider(CarParamsRowPriceProvider(viewModel))
        addItemProvider(CarParamsRowComboProvider(viewModel))

    }

    /**
     * Ids are matched by substring with price checked first, so an id containing both the
     * landed-price and option-package text maps to ITEM_PRICE; a null id, or one containing
     * neither, maps to ITEM_OLD.
     */
    override fun getItemType(data: List<RecyclerItem>, position: Int): Int {
        val item = data[position]
        Log.d("参配表格", "getItemType--> item.id:${item.id}")
        if (item.id != null) {
            if (item.id.contains("落地价")) {
                return ITEM_PRICE
            }
            if (item.id.contains("选装包")) {
                return ITEM_COMBO
            }
        }
        return ITEM_OLD
    }

    companion object{
        /**
         * 旧的参配表格
         */
        const val ITEM_OLD  = 10
        /**
         * 落地价带按钮的参配表格
         */
        const val ITEM_PRICE = 20

        /**
         * 选装包参配表格
         */
        const val ITEM_COMBO = 30

    }
}
