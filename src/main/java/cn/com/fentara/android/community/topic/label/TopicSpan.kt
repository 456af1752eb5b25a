/*
 * Colours a topic's text and keeps the topic with it, so that the text can be written back into
 * post markup as an anchor holding the topic's id and showName.
 */
package cn.com.fentara.android.community.topic.label

import android.text.style.ForegroundColorSpan
import cn.com.fentara.android.common.label.PostAbleSpan
import cn.com.fentara.android.community.entity.Topic

data class TopicSpan(val topic: Topic, val color: Int) :
    ForegroundColorSpan(color), PostAbleSpan {
    /**
     * 话题范例
     * <a data-id="1212573">[测试]测试话题【！@#$%^&*()_+-={}[]://|;'，..、<>?&“”‘’" /></a>
     */
    override val postString: String get() {
        return "<a data-id=\"${topic.id}\">${topic.showName}</a>"
    }
}
