/*
 * Receives a topic to remove; as a fun interface, it can be implemented by a Kotlin lambda.
 */
package cn.com.fentara.android.community.post.write.adapter

import cn.com.fentara.android.community.entity.Topic

fun interface TopicClickListener {
    fun remove(topic: Topic)
}
