package cn.com.fentara.android.community.topic.label

import cn.com.fentara.android.common.label.CustomHtmlTag
import cn.com.fentara.android.community.entity.Topic

class DalbeLiaTopicTag : CustomHtmlTag<TopicSpan>() {

    companion object {
        const val KEY_ID = "data-id"
    }

    override fun getKeys(): List<String> {
        return listOf(KEY_ID)
    }

    override fun coverSpan(content: String): TopicSpan? {
        // Returns null when data-id is missing, not a String or not a Long, so no span is made.
        return (getParamsMap()[KEY_ID] as? String)?.toLongOrNull()?.let {
            Topic(it, content).toTopicSpan()
        }
    }

    override fun getCustomHtmlTag(): String {
        return "pcautotopic"
    }

}
