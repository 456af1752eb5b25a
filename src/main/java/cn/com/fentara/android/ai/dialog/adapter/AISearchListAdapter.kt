/*
 * Shows chat search hits with every occurrence of the current keyword in each name colored orange,
 * plus an optional closing no-more row. A last item with a null chat_id is treated as that footer
 * and gets view type 2. All other items get type 1, respond to taps and report their chat id
 * through the callback. The top-level setTextWithMultipleHighlights does the highlighting for any
 * TextView.
 */
package cn.com.fentara.android.ai.dialog.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.dialog.data.AIHistoryData

class AISearchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<AIHistoryData> = listOf()
    /**
     * The keyword is read at bind time, so changing it affects only rows bound afterwards, for
     * example after setData.
     */
    var keyword: String? = null
    var callback: OnHistoryClickCallback? = null

    fun setData(items: List<AIHistoryData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer. With three items whose last has no chat_id,
        // positions 0 and 1 get type 1 and position 2 gets type 2. A null chat_id anywhere else
        // still renders as a normal row.
        return if (position == items.lastIndex && items[position].chat_id == null) {
            2
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_ai_history_no_more2, parent, false)
            return NoMoreViewHolder(v)
        }

        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_ai_search_item, parent, false)
        return TitleViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val data = items[position]
            holder.apply {
                bind(data, keyword)
            }

            holder.itemView.setOnClickListener {
                // A row without a chat_id reports an empty string.
                callback?.onHistoryClick(data.chat_id ?: "")
            }
        }

        if (holder is NoMoreViewHolder) {
            holder.apply {
                // The footer's bind does nothing, so it shows only what its layout inflates.
                bind()
            }
        }
    }

    class TitleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AIHistoryData, keyword: String? = null) {
            setTextWithMultipleHighlights(view.findViewById<TextView>(com.pc.utils.R.id.title), item.name, keyword)
        }
    }

    class NoMoreViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
        }
    }
}

fun setTextWithMultipleHighlights(textView: TextView, fullText: String?, keyword: String?) {
    // A null text clears the view and returns, so a recycled view shows no earlier text.
    fullText ?: run {
        textView.text = ""
        return
    }
    val spannable = SpannableStringBuilder(fullText)
        // 设置关键字高亮
        if (!keyword.isNullOrEmpty()) {
            // The empty-keyword guard matters: indexOf of an empty string matches at the start
            // index without advancing, which would loop forever. The search is case-sensitive and
            // resumes at each match's end, so matches never overlap. In "aaaa" with keyword "aa",
            // spans cover 0–2 and 2–4.
            var startIndex = fullText.indexOf(keyword, 0)

            while (startIndex != -1) {
                val endIndex = startIndex + keyword.length

                // Exclusive bounds keep text inserted at a match's edges from taking the color.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FE5900")), // 橙色
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }

    textView.text = spannable
}
