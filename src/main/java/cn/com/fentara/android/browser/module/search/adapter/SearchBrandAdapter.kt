/*
 * Shows brand cards in a RecyclerView. setData replaces the rows, sends one exposure event per
 * brand and then refreshes the view. Each bound row records the tap with the auto-track helper and
 * then hands its model to Callbacks.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemSearchBrandBinding
import cn.com.fentara.android.browser.module.search.SearchSensorHelper
import cn.com.fentara.android.browser.module.search.model.SearchBrandModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchBrandAdapter(val callbacks: Callbacks) :
    RecyclerView.Adapter<SearchBrandViewHolder>() {

    private val dataList = mutableListOf<SearchBrandModel>()

    fun setData(list: List<SearchBrandModel?>?) {
        dataList.clear()
        // A null list gives an empty adapter, and null entries are dropped. The earlier clear
        // keeps rows from a previous call from lingering.
        dataList.addAll(list?.filterNotNull() ?: mutableListOf())
        for (model in dataList) {
            // Exposure is sent for every brand when the data is set, not when a card scrolls into
            // view, so each setData call repeats it. The keyword is blank and the series id keeps
            // its default.
            SearchSensorHelper.searchElementExposure("", "品牌卡片", "搜索起始页", model.id)
        }
        notifyDataSetChanged()
    }

    interface Callbacks {
        fun onItemClick(data: SearchBrandModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBrandViewHolder {
        return SearchBrandViewHolder(
            ItemSearchBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: SearchBrandViewHolder, position: Int) {
        val data = dataList[position]
        holder.setData(data)
        // The listener is reattached on every bind, so a recycled view reports the model of the
        // row it now shows.
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            callbacks.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
