/*
 * Shows a horizontally scrolling row of recommended icons as a full-width item in a staggered grid
 * list. The constructor subscribes to the view model's data before requesting a load, and every
 * emitted list replaces the inner adapter's contents. The same emission shows the HIndicator only
 * when there are more than five icons. onResume asks for the data again. onBind remembers the
 * current item and, the first time a lifecycle owner is available, subscribes to commonEvent. A
 * "delete" string then removes that item from the outer list and lowers the fragment's top item
 * counter.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendTopIconAdapter
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.widget.HIndicator

class RecommendTopIconViewHolder : BaseViewHolder {

    var recommendTopIconAdapter = RecommendTopIconAdapter()
    private var recommendIconViewModel: RecommendIconViewModel
    private var boundItem: RecyclerItem? = null
    private var deleteObserved = false

    constructor(itemView: View, viewModel: RecommendIconViewModel) : super(itemView) {
        itemView.tag = "recommend_icons"
        val rvRecommendTopIcon = itemView.findViewById<RecyclerView>(R.id.rvRecommendTopIcon)
        // Clearing the fling listener means flings on the icon row fall back to the RecyclerView's
        // default scrolling.
        rvRecommendTopIcon.onFlingListener = null
        recommendIconViewModel = viewModel
        recommendIconViewModel.data.observe(recommendIconViewModel.owner, Observer {
            // With 5 icons the indicator is hidden; with 6 or more it is shown.
            if (it.size <= 5) {
                itemView.findViewById<HIndicator>(R.id.HIndicator).visibility = View.GONE
            } else {
                itemView.findViewById<HIndicator>(R.id.HIndicator).visibility = View.VISIBLE
            }
            recommendTopIconAdapter.setNewData(it)
            recommendTopIconAdapter.notifyDataSetChanged()
        })
        rvRecommendTopIcon.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        rvRecommendTopIcon.adapter = recommendTopIconAdapter
        val hIndicator = itemView.findViewById<HIndicator>(R.id.HIndicator)
        hIndicator.bindRecyclerView(rvRecommendTopIcon)

        // The load is requested after the observer is attached, so its result reaches the inner
        // adapter.
        recommendIconViewModel.load()
        recommendTopIconAdapter.notifyDataSetChanged()
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.isFullSpan = true
        //删除本条内容
        boundItem = item
        // The flag keeps repeated binds from stacking delete observers; later binds only replace
        // boundItem, which the one observer reads. If no lifecycle owner exists yet, the flag
        // stays false and a later bind tries again.
        if (!deleteObserved) adapter.lifecycleOwner?.also {
            deleteObserved = true
            commonEvent.observe(it, Observer {
                if (it is String && "delete" == it) {
                    boundItem?.let { bound -> removeItem(bound) }
                }
            })
        }
    }

    /**
     * Builds a copy of the outer adapter's current list without the item and submits it. The
     * fragment counter is lowered once on every call.
     */
    private fun removeItem(item: RecyclerItem) {
        val listAdapter = adapter as BaseListAdapter
        val mutMutableList = listAdapter.currentList.toMutableList()
        mutMutableList.remove(item);
        listAdapter.submitList(mutMutableList)
        HomeRecommendOneColumnFragment.recommendTopItemCount--
    }

    override fun onResume() {
        super.onResume()
        recommendIconViewModel.load()
    }

    companion object {
        @JvmField
        @LayoutRes
        val type = R.layout.item_home_recommend_top_icons

        @JvmField
        @LayoutRes
        val type_two_column = R.layout.item_home_recommend_top_icons_two

        @JvmField
        val id = ""
    }
}
