/*
 * Shows either the chosen-topic list or the topic title view in the write-post layout, depending
 * on whether any topics are chosen.
 */
package cn.com.fentara.android.community.post.write

import android.view.View

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.post.write.adapter.TopicAdapter

internal fun FragmentCommunityWritePostBinding.bindTopicsList(
    topicAdapter: TopicAdapter,
    showChoseTopics: List<Topic>
) {
    val emptyTopics = showChoseTopics.isEmpty()
    topics.visibility = if (emptyTopics) View.GONE else View.VISIBLE
    topicTitle.visibility = if (emptyTopics) View.VISIBLE else View.GONE
    if (!emptyTopics) {
        // Item decorations are recomputed only after the diff is committed, so their spacing
        // matches the new items.
        topicAdapter.submitList(showChoseTopics) {
            topics.invalidateItemDecorations()
        }
    }
}
