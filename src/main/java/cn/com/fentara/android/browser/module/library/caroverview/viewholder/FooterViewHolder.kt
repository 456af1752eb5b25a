/*
 * Binds the footer row of the car parameter list; onBind does nothing, so the row shows only its
 * layout, whose resource id is exposed as type.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem

/**
 * 智能化参数+车型配置三列的
 * 车型参数底部
 */
class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun onBind(item: RecyclerItem, position: Int) {
    }

    companion object{
        @JvmField
        val type: Int = R.layout.item_cpv_footer
        const val id = ""
    }
}
