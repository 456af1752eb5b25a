/*
 * Adapts TopicClickListener so that a remove click on a topic calls removeTopic on the write-post
 * view model.
 */
package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.post.write.adapter.TopicClickListener

private class TopicRemoveListener(private val model: WritePostViewModel) : TopicClickListener {
    override fun remove(topic: Topic) {
        model.removeTopic(topic)
    }
}
