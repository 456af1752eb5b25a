/*
 * Shows video stages as rows in a RecyclerView, and a tapped row nudges that list by a computed
 * distance. Each bind writes the stage text into both TextViews, shows only the first and stores
 * the stage as the row's tag. A tap reports the click to the analytics helper, then scrolls toward
 * earlier items if the row is the first visible one and toward later items otherwise.
 */
package cn.com.fentara.android.video.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.video.data.VideoStage

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PickerAdapter(
    private val items: List<VideoStage>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_year_select_item, parent, false)
        return ViewHolder(view, recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, val recyclerView: RecyclerView) : RecyclerView.ViewHolder(itemView) {
        private val textView1: TextView = itemView.findViewById(R.id.tv_year1)
        private val textView2: TextView = itemView.findViewById(R.id.tv_year2)

        fun bind(year: VideoStage, position: Int) {
            textView1.text = year.stage
            textView2.text = year.stage
            textView1.visibility = View.VISIBLE
            textView2.visibility = View.GONE
            itemView.tag = year
            itemView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                // Half the list height not taken by one row; for example, a 600px list with 100px
                // rows gives 250px.
                val scrollY = (recyclerView.height - itemView.height)/2
                // This cast needs the list to use a LinearLayoutManager; the first visible row
                // gets a negative distance, which scrolls back toward earlier items.
                val children = if (position == layoutManager.findFirstVisibleItemPosition()) {
                    -scrollY
                } else {
                    scrollY
                }
                recyclerView.smoothScrollBy(0, children)
            }
        }
    }
}
