package cn.com.fentara.android.community.topic.label

import cn.com.fentara.android.common.label.CustomHtmlTag
import cn.com.fentara.android.community.entity.Topic

class DalbeLiaTopicTag : CustomHtmlTag<TopicSpan>() {

    companion object {
        const val KEY_ID = "data-id"
    }

    override val keys: List<String> get() {
        return listOf(KEY_ID)
    }

    override fun coverSpan(content: String): TopicSpan {
        // A missing or non-numeric data-id gives topic id 0, so the span keeps the text but links
        // to no topic.
        return ((paramsMap[KEY_ID] as? String)?.toLongOrNull() ?: 0L).let {
            Topic(it, content).toTopicSpan()
        }
    }

    override val customHtmlTag: String get() {
        return "pcautotopic"
    }

}
