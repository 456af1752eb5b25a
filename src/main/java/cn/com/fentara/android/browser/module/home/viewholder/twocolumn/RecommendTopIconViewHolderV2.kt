/*
 * Hosts the top-icon strip in the home feed by observing the icon list from
 * RecommendIconViewModel, cutting it into RecommendTopWrapData pages and feeding them to a
 * horizontal RecommendTopIconAdapterV2 tracked by an HIndicator. Data goes from load() through the
 * LiveData observer into setData, which also sets padding and indicator visibility. onBind reruns
 * setData when the wide-screen state flips. For each new lifecycle owner, it also listens for a
 * "delete" common event that removes this card from the parent list.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.isWideScreen
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIcons
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.widget.HIndicator
import cn.com.fentara.android.community.util.UiUtils

class RecommendTopIconViewHolderV2(itemView: View, viewModel: RecommendIconViewModel) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        val type_two_column = R.layout.item_home_recommend_top_icons_two_v2
    }

    var dataList: List<RecommendIcons.RecommendIconBean>? = null
    var recommendTopIconAdapter = RecommendTopIconAdapterV2()
    private var recommendIconViewModel: RecommendIconViewModel
    var breakPointNum: Int = 0
    var isWideScreen: Boolean = false
    private var boundItem: RecyclerItem? = null
    /**
     * Keeps the owner already observed, so repeated binds to the same owner add no further
     * commonEvent observers.
     */
    private var observedOwner: Any? = null

    init {
        itemView.tag = "recommend_icons"
        val rvRecommendTopIcon = itemView.findViewById<RecyclerView>(R.id.rvRecommendTopIcon)
        val cv = itemView.findViewById<LinearLayout>(R.id.cv)
        rvRecommendTopIcon.onFlingListener = null
        recommendIconViewModel = viewModel
        // Each emission is cached in dataList so onBind can rebuild pages later without another
        // load.
        recommendIconViewModel.data.observe(recommendIconViewModel.owner) {
            dataList = it
            setData(itemView, it)
        }
        rvRecommendTopIcon.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        rvRecommendTopIcon.adapter = recommendTopIconAdapter
        val hIndicator = itemView.findViewById<HIndicator>(R.id.HIndicator)
        hIndicator.bindRecyclerView(rvRecommendTopIcon)
        UiUtils.allCorner(hIndicator, 1.5f)
        recommendIconViewModel.load()
        recommendTopIconAdapter.notifyDataSetChanged()
        breakPointNum = getBreakPointNum1()
        isWideScreen = isWideScreen()
    }

    private fun setData(itemView: View, items: List<RecommendIcons.RecommendIconBean>) {
        var rvRecommendTopIcon = itemView.findViewById<RecyclerView>(R.id.rvRecommendTopIcon)
        var cv = itemView.findViewById<LinearLayout>(R.id.cv)
        breakPointNum = getBreakPointNum1()

        // At 5 per row, 6-9 items or 11 and more show the indicator. 1-5 items, which fit one row,
        // and exactly 10, which fill one two-row page, hide it and add 5dp bottom padding instead.
        if (items.size > breakPointNum && items.size != breakPointNum * 2) {
            itemView.findViewById<HIndicator>(R.id.HIndicator).visibility = View.VISIBLE
            rvRecommendTopIcon.setPadding(0, 0, 0, 0)
        } else {
            itemView.findViewById<HIndicator>(R.id.HIndicator).visibility = View.GONE
            rvRecommendTopIcon.setPadding(0, 0, 0, Res.dp2px(5f))
        }

        val wrapDataList = mutableListOf<RecommendTopWrapData>()

        // Nine or fewer items are paged one row at a time. More switch to two-row pages of
        // breakPointNum * 2 icons.
        if (items.size <= 9) {
            var currentList = mutableListOf<RecommendIcons.RecommendIconBean>()
            for (index in 0 until items.size) {
                // Each multiple of breakPointNum opens a page starting at that index, so 7 items
                // give [0..4] at 0 and [5, 6] at 5.
                if (index % breakPointNum == 0) {
                    currentList = mutableListOf()
                    wrapDataList.add(RecommendTopWrapData(index, currentList, null))
                    currentList.add(items[index])
                } else {
                    currentList.add(items[index])
                }
            }
        } else {
            var currentOneRowList = mutableListOf<RecommendIcons.RecommendIconBean>()
            var currentTowRowList = mutableListOf<RecommendIcons.RecommendIconBean>()
            for (index in 0 until items.size) {
                // Offsets 0-4 of each block of ten fill the first row and 5-9 the second. With 12
                // items, page 1 starts at 10 and holds items 10 and 11 with an empty second row.
                if (index % (breakPointNum * 2) == 0) {
                    currentOneRowList = mutableListOf()
                    currentTowRowList = mutableListOf()
                    wrapDataList.add(RecommendTopWrapData(index, currentOneRowList, currentTowRowList))
                    currentOneRowList.add(items[index])
                } else if (index % (breakPointNum * 2) < breakPointNum) {
                    currentOneRowList.add(items[index])
                } else {
                    currentTowRowList.add(items[index])
                }
            }
        }

        // Sets the breakpoint before submitting data so convert computes widths from the current
        // value.
        recommendTopIconAdapter.setBreakPointInfo(breakPointNum)
        recommendTopIconAdapter.setNewData(wrapDataList)
        recommendTopIconAdapter.notifyDataSetChanged()
    }


    override fun onBind(item: RecyclerItem, position: Int) {
        (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true

        if (isWideScreen != isWideScreen()) {
            isWideScreen = isWideScreen()
            setData(itemView, dataList ?: emptyList())
        }

        // The observer reads boundItem when the event arrives, so it deletes the item this holder
        // shows now rather than the one it showed when it subscribed.
        boundItem = item
        adapter.lifecycleOwner?.let { owner ->
            if (observedOwner !== owner) {
                observedOwner = owner
                commonEvent.observe(owner) {
                    if (it is String && "delete" == it) {
                        boundItem?.let { current -> removeItem(current) }
                    }
                }
            }
        }
    }


    /**
     * Submits a copy of the list without the item and decrements the fragment's shared
     * recommendTopItemCount. The owning adapter must be a BaseListAdapter.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        val toMutableList = adapter.currentList.toMutableList()
        toMutableList.remove(item)
        adapter.submitList(toMutableList)
        HomeRecommendOneColumnFragment.recommendTopItemCount--
    }

    override fun onResume() {
        super.onResume()
        // Results reach setData through the observer registered in init.
        recommendIconViewModel.load()
    }

    fun getBreakPointNum1(): Int {
        return 5
    }
}
