/*
 * Carries a post id, plus community and topic ids that may be null.
 */
package cn.com.fentara.android.community.event

data class WritePostEvent(
        val communityId: Long?,
        val topicId: Long?,
        val postId: Long
)
