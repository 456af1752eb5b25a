/*
 * Picks a view holder for each list row by treating the row's layout resource ID as its view type,
 * with separate holders for regular rows and the footer.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.view.View
import android.view.ViewGroup

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CPVSFooterViewHolder
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CPVSViewHolder

class CPVISAdapter : BaseListAdapter() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        // Any view type other than these two layouts yields null rather than a holder.
        return when(viewType) {
            R.layout.item_cpv_s -> CPVSViewHolder(itemView)
            R.layout.item_cpvs_footer-> CPVSFooterViewHolder(itemView)
            else -> null
        }
    }
}
