/*
 * Renders a flat list of ListItem values in a RecyclerView with two row kinds: headers with a
 * title and an icon, and clickable text rows. getItemViewType maps each item's subclass to a type
 * code, onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the item
 * back to the subclass, so these three methods must stay in agreement. Taps on content rows pass
 * the adapter position to the onItemClick callback given at construction.
 */
package cn.com.fentara.android.browser.module.recommand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CustomAdapter(private val items: List<ListItem>, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Header -> TYPE_HEADER
            is ListItem.Content -> TYPE_CONTENT
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // attachToRoot is false because RecyclerView attaches rows itself, while passing
                // the parent still lets the row's layout params resolve.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_home_item_feedback_title, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_CONTENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_home_item_feedback_item, parent, false)
                ContentViewHolder(view, onItemClick)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * The casts rely on the holder type matching the item at this position; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = items[position] as ListItem.Header
                holder.title.text = item.title
                holder.icon.setImageResource(item.resId)
            }
            is ContentViewHolder -> {
                val item = items[position] as ListItem.Content
                holder.item.text = item.item
            }
        }
    }

    override fun getItemCount() = items.size

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.headerTitle)
        /**
         * This id comes from the com.pc.utils R class rather than the app's R, so the header
         * layout must use that id.
         */
        var icon: ImageView = itemView.findViewById(com.pc.utils.R.id.icon)
    }

    class ContentViewHolder(itemView: View, onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val item: TextView = itemView.findViewById(R.id.contentItem)

        /**
         * The listener is set once per holder rather than on each bind, so recycled rows never
         * stack listeners. adapterPosition is read at tap time, so it reflects moves made after
         * binding, and the tap is logged with the Sensors Data helper first.
         */
        init {
            itemView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                onItemClick(adapterPosition)
            }
        }
    }
}
