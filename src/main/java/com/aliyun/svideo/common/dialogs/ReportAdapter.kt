/*
 * Shows ReportItem options in a RecyclerView, one checkbox row per item, and keeps each item's
 * isSelect in step with its box. Every holder gets the adapter's current listener at bind time, so
 * setSelectListener must be called before rows bind for those rows to report. Selection state is
 * stored in the ReportItem objects, not in the adapter.
 */
package com.aliyun.svideo.common.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aliyun.svideo.common.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReportAdapter(private val list: List<ReportItem>) :
    RecyclerView.Adapter<ReportAdapter.ViewHolder>() {
    var mListener: AdapterOnSelectListener? = null
    fun setSelectListener(listener: AdapterOnSelectListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_tag, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(list[position], mListener)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTag: TextView = view.findViewById(R.id.tvTag)
        private val cb: CheckBox = view.findViewById(R.id.rbSelect)
        private val item: LinearLayout = view.findViewById(R.id.item)
        fun setData(data: ReportItem, mListener: AdapterOnSelectListener?) {
            tvTag.text = data.tag
            // Detach the old listener first, because a recycled holder still carries the listener
            // from its previous item. Without this, setting isChecked would write the new state
            // into that earlier ReportItem.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = data.isSelect
            cb.setOnCheckedChangeListener { buttonView, isChecked ->
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                data.isSelect = isChecked
                cb.isChecked = isChecked
                // layoutPosition is read when the click happens, so it gives the row's current
                // position rather than the one passed at bind.
                mListener?.onSelect(layoutPosition, data)
            }
            item.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Flipping the box runs the checked-change listener above, which stores the new
                // state in data.
                cb.isChecked = !cb.isChecked
                mListener?.onSelect(layoutPosition, data)
            }
        }
    }
}
