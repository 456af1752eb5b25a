/*
 * Binds a fixed list of DummyContent items to rows inflated from one layout. Each holder looks up
 * its two text views once, and binding writes the item's id and content into them. The row count
 * is the list's size.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.library.caroverview.dummy.DummyContent

/**
 * [RecyclerView.Adapter] that can display a [DummyContent.DummyItem].
 *
 */
class MyItemRecyclerViewAdapter(
    private val values: List<DummyContent.DummyItem>
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_item2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from the RecyclerView and stays below getItemCount, so the index is in
        // range.
        val item = values[position]
        holder.idView.text = item.id
        holder.contentView.text = item.content
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val idView: TextView = view.findViewById(R.id.item_number)
        /**
         * This id comes from a different R class than the item number id; if the inflated row
         * lacks it, findViewById yields null and the non-null TextView property throws.
         */
        val contentView: TextView = view.findViewById(cn.com.fentara.android.browser.R.id.content)

        override fun toString(): String {
            // Appends the shown content text in quotes to the default holder description.
            return super.toString() + " '" + contentView.text + "'"
        }
    }
}
