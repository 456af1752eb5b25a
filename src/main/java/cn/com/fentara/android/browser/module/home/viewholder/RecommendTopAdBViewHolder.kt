/*
 * Shows the RecommendHeadView ad header as a full-width grid row. It removes its own item from the
 * adapter list when the ad content is already gone at bind time, or when the view reports a close.
 * Removal copies currentList, drops the item and submits the copy.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.recommand.RecommendHeadView
import cn.com.fentara.android.common.androidktx.isGone

class RecommendTopAdBViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        @JvmField
        val type = R.layout.recommend_ad_b
        const val id = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val params =
            itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Marks the row as spanning every column of the staggered grid.
        params.isFullSpan = true
        itemView.run {
            val content = findViewById<RecommendHeadView>(R.id.content)
            val adContent = content.getHomeAdContent()
            // If the ad content is already hidden when bound, the item is dropped at once, so an
            // empty header does not keep its row.
            if (adContent.isGone()) {
                removeItem(item)
            }
            // Closing removes the item captured by this bind.
            content.setOnCloseListener {
                removeItem(item)
            }
        }
    }

    /**
     * Removal matches by equality. If the item is no longer in the list, the unchanged copy is
     * still submitted.
     */
    private fun removeItem(item: RecyclerItem) {
        itemView.run {
            val adapter = adapter as BaseListAdapter
            val dataList = adapter.currentList.toMutableList()
            dataList.remove(item)
            adapter.submitList(dataList)
        }
    }
}
