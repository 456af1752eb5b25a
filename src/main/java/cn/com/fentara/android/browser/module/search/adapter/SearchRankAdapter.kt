/*
 * Shows a ranking list and reports which rows were seen and clicked. setData stores the list model
 * and rows, refreshes, and after 100 ms runs trackExposure on the attached RecyclerView. A scroll
 * listener added on attach runs trackExposure again each time scrolling stops. trackExposure sends
 * at most one exposure per row model, guarded by its hasExposure flag, and only when rankType is 0
 * or 1. A row click opens its appUrl and then sends a start-page click event.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemSearchRankBinding
import cn.com.fentara.android.browser.module.search.SearchSensorHelper
import cn.com.fentara.android.browser.module.search.model.SearchRankListModel
import cn.com.fentara.android.browser.module.search.model.SearchRankModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.ScreenUtil
import com.aliyun.svideo.common.utils.ThreadUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchRankAdapter :
    RecyclerView.Adapter<SearchRankViewHolder>() {

    /**
     * Supplies type and rankType to both events. It stays null until setData, and while null,
     * trackExposure sends nothing.
     */
    private var rankModel: SearchRankListModel? = null
    private val list = mutableListOf<SearchRankModel>()
    /**
     * Set only while attached, so a delayed exposure pass that runs after detach finds null and
     * skips.
     */
    private var recyclerView: RecyclerView? = null


    fun setData(listModel: SearchRankListModel) {
        rankModel = listModel
        list.clear()
        list.addAll(listModel.list?.filterNotNull() ?: mutableListOf())
        notifyDataSetChanged()
        // The delay gives the RecyclerView time to lay out the rows from notifyDataSetChanged
        // before their screen positions are read.
        ThreadUtils.runOnUiThread({
            recyclerView?.apply {
                trackExposure(this)
            }
        }, 100)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRankViewHolder {
        return SearchRankViewHolder(
            ItemSearchRankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(onScrollListener)
        // Clears the reference only if it is this RecyclerView, so detaching from another view
        // keeps the current one.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                trackExposure(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    fun trackExposure(recyclerView: RecyclerView) {
        // Any exception thrown inside the loop is swallowed silently and ends the pass.
        runCatching {
            // Walks only child views that currently exist, which are the laid-out rows, not the
            // whole list.
            for (i in 0..(recyclerView.childCount - 1)) {
                val childAt = recyclerView.getChildAt(i)
                val isInDraw = isInScreen(childAt)
                val viewHolder = recyclerView.findContainingViewHolder(childAt)
                val rankType = rankModel?.rankType
                if (viewHolder is SearchRankViewHolder && isInDraw && (rankType == 0 || rankType == 1)) {
                    // The flag lives on the model, so it survives view recycling. Comparing with
                    // false also skips a holder whose model is null.
                    if (viewHolder.model?.hasExposure == false) {
                        viewHolder.model?.hasExposure = true
                        SearchSensorHelper.searchElementExposure(
                            "",
                            "${rankModel?.type}tab",
                            "搜索起始页",
                            "",
                            viewHolder.model?.id?.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks only the row's top edge: it must lie between 0 and the real screen height, inclusive.
     * For example, with a height of 2000, a top at 500 counts as shown, while a top at -10 (partly
     * scrolled off above) does not.
     */
    fun isInScreen(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val realScreenHeight = ScreenUtil.getRealScreenHeight(view.context as? Activity)
        return location[1] in 0..realScreenHeight
    }


    override fun onBindViewHolder(holder: SearchRankViewHolder, position: Int) {
        val data = list[position]
        holder.setData(data)
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Navigation is dispatched before the click event is sent.
            AppUriJumpUtils.dispatchByUrl(it.context as? Activity, null, data.appUrl)
            SearchSensorHelper.searchStartPageClick(
                "${rankModel?.type ?: ""}列表点击",
                null,
                (if (rankModel?.rankType == 0 || rankModel?.rankType == 1) {
                    data.id?.toString()
                } else {
                    ""
                })
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
