/*
 * Shows car-series parameters as name and value rows and forwards row taps to an
 * AdapterView.OnItemClickListener. Each holder looks up its two text views once when it is
 * created. Every bind then fills them and installs a fresh click listener for that position.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.CarSeriesParamModel
import android.view.View

class ParamListAdapter(
    private val paramList: List<CarSeriesParamModel>, private val onItemClickListener: AdapterView.OnItemClickListener
) :
    RecyclerView.Adapter<ParamListAdapter.ParamViewHolder>() {

    class ParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The ids come from a different R class than the inflated layout. The layout must contain
         * views with these ids, or the cast to TextView fails.
         */
        val titleTextView: TextView = itemView.findViewById(cn.com.fentara.android.browser.R.id.title)
        val infoTextView: TextView = itemView.findViewById(cn.com.fentara.android.browser.R.id.info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_car_series_param_list, parent, false)
        return ParamViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParamViewHolder, position: Int) {
        val item = paramList[position]
        holder.titleTextView.text = item?.paramName
        holder.infoTextView.text = item?.paramValue
        holder.itemView.setOnClickListener {
            // The parent AdapterView is passed as null and the id as 0, so the listener can use
            // only the view and the position. The position is the one captured at bind time.
            onItemClickListener.onItemClick(null, it, position, 0L)
        }
    }

    override fun getItemCount(): Int = paramList.size
}
