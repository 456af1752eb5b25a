/*
 * Sends the post's new topic ids to the repository, always shows the returned tip as a toast, and
 * reloads the post only when the update succeeded.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.util.setEvent

class EditTopicsAction(
    private val contentId: Long,
    private val topicIds: List<Long>,
    private val model: NewPostDetailViewModel
) {
    suspend operator fun invoke() {
        val (editTopicResponse, tip) = CommunityRepository.updatePostTopics(contentId, topicIds)

        model._viewEvents.setEvent(NewPostDetailTopicsEvent.ShowToast(tip))

        // A failed update leaves the current state untouched apart from the toast.
        if (editTopicResponse) {
            model.refresh()
        }
    }
}
