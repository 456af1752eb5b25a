/*
 * Hands a changed topic list to the fragment's post detail handler.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.entity.Topic

private suspend fun PostDetailFragment.handleChangeTopics(topics: List<Topic>) {
    postDetailHandler.handleUpdateTopics(topics)
}
