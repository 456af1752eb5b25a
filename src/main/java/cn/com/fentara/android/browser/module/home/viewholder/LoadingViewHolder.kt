/*
 * Footer row shown while the home feed loads more items; it spans every column of a staggered grid
 * and shows the hint text carried by its item.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem

class LoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    init {
        // Only staggered-grid layout params have a full-span flag, so under any other layout
        // manager the row is left as it is.
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data=item.data as String?
        itemView.findViewById<TextView>(R.id.xlistview_footer_hint_textview).run {
            // Null or empty data keeps whatever text the hint view already shows.
            data.takeIf { !it.isNullOrEmpty() }?.let {
                text=data
            }
        }
    }


    companion object{
        const val id= ""
        const val type= R.layout.item_home_rec_loading
    }
}
