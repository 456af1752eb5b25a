/*
 * Shows each AdReport as a row with two tappable labels, one with a shield icon and one with a
 * hand icon. Every row is forced to itemHeight, which lets getAllItemHeight compute the list's
 * total height. The callback is handed to rows when they are bound. Rows that are already bound
 * keep the old callback until they are bound again. Each tap is reported to Sensors tracking
 * before the callback runs.
 */
package cn.com.fentara.android.browser.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.home.entity.AdReport

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AdReportAdapter(
    private val list: List<AdReport>,
    val itemHeight: Int = 0
) : RecyclerView.Adapter<AdReportAdapter.ViewHolder>() {

    private var callback: Callback? = null

    /**
     * For example, an itemHeight of 48 with 3 reports gives 144; with the default of 0 the result
     * is always 0.
     */
    fun getAllItemHeight(): Int {
        return itemHeight * itemCount
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ad_report, parent, false)
        // Overrides the layout's own height; an itemHeight of 0 gives rows zero height.
        inflate.layoutParams.height = itemHeight
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the current callback at bind time, so setCallback should be called before the
        // list is shown.
        holder.setData(list[position], callback)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these IDs fail as soon as the holder is created.
         */
        private val itemName1: TextView = view.findViewById<TextView>(R.id.item_name1)!!

        private val itemName2: TextView = view.findViewById<TextView>(R.id.item_name2)!!

        fun setData(data: AdReport, callback: Callback?) {
            itemName1.text = data.filteValue
            itemName2.text = data.otherValue

            itemName1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_shield, 0, 0, 0)

            itemName2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_hand_touch, 0, 0, 0)

            // Listeners are set again on each bind, so a recycled row uses the latest callback.
            itemName1.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                callback?.onAdShieldClicked()
            }
            itemName2.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                callback?.onAdCarelessClick()
            }
        }
    }

    /**
     * Neither method receives the AdReport or its position, so a handler can't tell which row was
     * tapped.
     */
    interface Callback {

        fun onAdShieldClicked()
        fun onAdCarelessClick()
    }
}
