/*
 * Shows a status text row in the home recommendation list, spanning every column when the list
 * uses a staggered grid.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem

class StatusViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Runs once per holder. Only staggered-grid layout params carry isFullSpan; other layouts are
     * left as they are.
     */
    init {
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams =
                itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val status = item.data as String?
        val tvStatus =
            itemView.findViewById<TextView>(R.id.xlistview_footer_hint_textview)
        // A null or empty status leaves the text view untouched, so the layout's own text or the
        // previous bind's text stays.
        if (!status.isNullOrEmpty()) {
            tvStatus.text = status
        }
    }

    companion object {
        const val id = "status"
        @JvmField
        val type = R.layout.item_home_rec_status
    }
}
