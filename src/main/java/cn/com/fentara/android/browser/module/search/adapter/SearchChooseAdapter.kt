/*
 * Lists SearchChooseModel titles in a RecyclerView and passes a tapped item to Callbacks. It
 * follows the same replace-and-refresh pattern as the brand adapter, but setData sends no exposure
 * events.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemSearchChooseBinding
import cn.com.fentara.android.browser.module.search.model.SearchChooseModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchChooseAdapter(val callbacks: Callbacks) :
    RecyclerView.Adapter<SearchChooseViewHolder>() {

    private val dataList = mutableListOf<SearchChooseModel>()

    fun setData(list: List<SearchChooseModel?>?) {
        dataList.clear()
        // A null list becomes empty and null entries are filtered out. The whole list is replaced,
        // so notifyDataSetChanged rebinds every row.
        dataList.addAll(list?.filterNotNull() ?: mutableListOf())
        notifyDataSetChanged()
    }

    interface Callbacks {
        fun onItemClick(data: SearchChooseModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchChooseViewHolder {
        return SearchChooseViewHolder(
            ItemSearchChooseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: SearchChooseViewHolder, position: Int) {
        val data = dataList[position]
        holder.setData(data)
        // Rebinding the listener captures this position's model. The click goes to the auto-track
        // helper first and then to the callback.
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            callbacks.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
