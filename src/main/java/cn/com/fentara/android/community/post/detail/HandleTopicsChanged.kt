/*
 * Forwards an updated topic list to the fragment's postDetailHandler without filtering.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.entity.Topic

internal suspend fun PostDetailVideoFragment.handleTopicsChanged(topics: List<Topic>) {
    postDetailHandler.handleUpdateTopics(topics)
}
