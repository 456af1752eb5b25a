/*
 * Renders a flat history list of four row kinds: titles, chat entries, a first chat entry and a
 * closing no-more row. Each kind has its own layout and holder. setData replaces the whole list
 * and redraws every row. getItemViewType returns the layout id itself, so onCreateViewHolder can
 * inflate that id directly and pick the holder from it. Only the two chat-entry kinds respond to
 * taps, and they report their chat id through the optional callback.
 */
package cn.com.fentara.android.ai.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.dialog.data.AIHistoryWrapData

class AIHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<AIHistoryWrapData> = listOf()
    var callback: OnHistoryClickCallback? = null

    fun setData(items: List<AIHistoryWrapData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it covers every wrapper kind; adding a subtype will not
        // compile until it gets a layout here.
        return when (items[position]) {
            is AIHistoryWrapData.Title -> R.layout.view_ai_history_title
            is AIHistoryWrapData.Content -> R.layout.view_ai_history_content
            is AIHistoryWrapData.ContentFirst -> R.layout.view_ai_history_content_first
            is AIHistoryWrapData.NoMore -> R.layout.view_ai_history_no_more
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.view_ai_history_title -> TitleViewHolder(v)
            R.layout.view_ai_history_content -> ContentViewHolder(v)
            R.layout.view_ai_history_content_first -> ContentFirstViewHolder(v)
            R.layout.view_ai_history_no_more -> NoMoreViewHolder(v)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each cast depends on getItemViewType having chosen the holder from the same item kind, so
     * the two methods must stay in step or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (item is AIHistoryWrapData.Title) {
            (holder as TitleViewHolder).apply {
                bind(item)
            }
        } else if (item is AIHistoryWrapData.Content) {
            (holder as ContentViewHolder).apply {
                bind(item)
            }

            // Holders are recycled only within their own view type, so setting the listener on
            // every bind makes a reused row report the item now at its position.
            holder.itemView.setOnClickListener {
                // A missing chat_id is passed on as an empty string, so the callback never
                // receives null.
                callback?.onHistoryClick(item.content.chat_id ?: "")
            }
        } else if (item is AIHistoryWrapData.ContentFirst) {
            (holder as ContentFirstViewHolder).apply {
                bind(item)
            }
            holder.itemView.setOnClickListener {
                callback?.onHistoryClick(item.content.chat_id ?: "")
            }
        } else if (item is AIHistoryWrapData.NoMore) {
            (holder as NoMoreViewHolder).apply {
                bind(item)
            }
        }
    }

    /**
     * All four holders look up the same content TextView id, so every row layout must contain a
     * view with that id.
     */
    class TitleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AIHistoryWrapData.Title) {
            view.findViewById<TextView>(com.pc.utils.R.id.content).text = item.title
        }
    }

    class ContentViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AIHistoryWrapData.Content) {
            view.findViewById<TextView>(com.pc.utils.R.id.content).text = item.content.name
        }
    }

    class ContentFirstViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AIHistoryWrapData.ContentFirst) {
            view.findViewById<TextView>(com.pc.utils.R.id.content).text = item.content.name
        }
    }

    class NoMoreViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AIHistoryWrapData.NoMore) {
            view.findViewById<TextView>(com.pc.utils.R.id.content).text = item.content
        }
    }
}
