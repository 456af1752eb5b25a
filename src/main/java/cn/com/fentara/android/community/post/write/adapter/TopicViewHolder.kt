/*
 * Shows one chosen topic as a row with its name and a remove button, and reports removal to a
 * TopicClickListener. The companion create inflates the binding and builds the holder. bindTo
 * stores the topic in currentItem, which the remove click handler reads later, so clicks do
 * nothing until a topic is bound.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemWritePostTopicBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.entity.Topic

class TopicViewHolder(
    private val binding: ItemWritePostTopicBinding,
    private val topicClickListener: TopicClickListener,
    showMargin: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    private var currentItem: Topic? = null

    init {
        if (showMargin) {
            (binding.contentCl.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Applies only when showMargin is set: right and bottom margins are converted from
                // dp to pixels, and any other layout params type is left untouched.
                it.setMargins(0, 0, Res.dp2px(10f), Res.dp2px(12f))
            }
        }
        binding.removeTopic.setOnClickListener {
            // Removal is reported only for a bound topic whose chooseAble is true, which matches
            // bindTo hiding the button otherwise.
            currentItem?.takeIf {it.chooseAble}?.let {
                topicClickListener.remove(it)
            }
        }
    }

    fun bindTo(item: Topic) {
        currentItem = item
        binding.topicTitle.text = String.format("%s", item.showName)
        binding.removeTopic.visibility = if (!item.chooseAble) View.GONE else View.VISIBLE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            topicClickListener: TopicClickListener,
            showMargin: Boolean = false
        ): TopicViewHolder {
            val binding = ItemWritePostTopicBinding.inflate(LayoutInflater.from(parent.context))
            return TopicViewHolder(binding, topicClickListener, showMargin)
        }
    }


}
