/*
 * Shows one topic row. bindTo stores the item, sets the hot text and writes the name with the
 * keyword match tinted. A tap on the row reports the last bound topic to the callback. currentItem
 * stays null until the first bindTo, and taps before then do nothing.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewChooseTopicBinding
import cn.com.fentara.android.community.entity.Topic
import com.aliyun.demo.R
import kotlin.jvm.JvmStatic

class ChooseTopicViewHolder(
    private val binding: ViewChooseTopicBinding,
    private val onTopicClickListener: (Topic) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the click listener, set once in init, reports whichever topic this recycled holder
     * shows now.
     */
    private var currentItem: Topic? = null

    init {
        binding.root.setOnClickListener {
            currentItem?.let { onTopicClickListener(it) }
        }
    }

    fun bindTo(item: Topic) {
        currentItem = item
        binding.hot.text = item.hot
        setName(item)
    }

    // Highlights the first case-insensitive match of the keyword in the topic name.
    private fun setName(item: Topic) {
        val keyword: String = item.keyword
        val allName: String = item.name
        // Matching ignores case. For example, the name "KotlinConf" with the keyword "conf" gives
        // index 6, so characters 6 up to 10 are tinted.
        val index = allName.indexOf(keyword, 0, true)
        if (index == -1) {
            binding.name.text = item.name
        } else {
            val span =
                ForegroundColorSpan(binding.root.context.getColor(R.color.c_ff6400))
            val spannableString = SpannableString(allName)
            // The span end is exclusive, so exactly keyword.length characters are colored.
            spannableString.setSpan(span, index, index + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.name.text = spannableString
        }
    }

    companion object {

        @JvmStatic
        fun create(
            parent: ViewGroup,
            onTopicClickListener: (Topic) -> Unit,
        ): ChooseTopicViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewChooseTopicBinding.inflate(inflater, parent, false)
            return ChooseTopicViewHolder(binding, onTopicClickListener)
        }
    }

}
