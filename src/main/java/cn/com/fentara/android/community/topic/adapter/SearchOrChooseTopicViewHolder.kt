/*
 * Binds one topic row: its heat, its summary, its name with the search keyword coloured, and an
 * icon for its selection state. bindTo stores the topic so that the single click listener set up
 * in init can pass it to the callback, but only when the topic is chooseAble.
 */
package cn.com.fentara.android.community.topic.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemTopicsSearchOrChooseBinding
import cn.com.fentara.android.community.entity.Topic
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchOrChooseTopicViewHolder(
    private val binding: ItemTopicsSearchOrChooseBinding,
    private val onTopicClickListener: (Topic) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bindTo, so a click before binding does nothing.
     */
    private var currentItem: Topic? = null
    init {
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            currentItem?.let {
                // A topic that cannot be chosen still has its click tracked, but it never reaches
                // the callback.
                if (!it.chooseAble) return@setOnClickListener
                onTopicClickListener(it)
            }
        }
    }

    fun bindTo(item: Topic) {
        currentItem = item
        binding.hot.text = item.hot
        binding.topicInfo.text = item.summary
        setName(item)
        //当前有选择可选状态的情况下，根据当前状态判定
        val topicState = when(item.chooseAble){
            false -> R.drawable.ic_cant_select
            else -> {
                //设置当前选择状态
                when (item.isChose) {
                    null -> null
                    true -> R.drawable.ic_selected
                    false -> R.drawable.ic_unselect
                }
            }
        }
        // The icon is hidden whenever isChose is null. This includes an unchoosable topic, whose
        // background is still set below.
        binding.topicChoose.isVisible = item.isChose != null && topicState != null
        if (topicState != null)
            binding.topicChoose.background =
                ContextCompat.getDrawable(binding.topicChoose.context, topicState)
    }

    private fun setName(item: Topic) {
        //主题title,如果search存在,需要高亮关键词
        val topicName = item.name
        val keyWord = item.keyword
        // Only the first case-insensitive match is coloured. For example, name "Kotlin tips" with
        // keyword "tip" gives index 7, so the span runs from 7 up to 10 exclusive. An empty
        // keyword matches at 0 and colours nothing.
        val indexOfWord = topicName.indexOf(keyWord, ignoreCase = true)
        if (indexOfWord == -1) {
            binding.topicName.text = item.name
            return
        }
        val span =
            ForegroundColorSpan(binding.root.context.getColor(com.aliyun.demo.R.color.c_ff6400))
        val ssb =
            SpannableString(topicName).apply {
                setSpan(
                    span,
                    indexOfWord,
                    indexOfWord + keyWord.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        binding.topicName.text = ssb
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, onTopicClickListener: (Topic) -> Unit) =
            SearchOrChooseTopicViewHolder(
                ItemTopicsSearchOrChooseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onTopicClickListener
            )
    }
}
