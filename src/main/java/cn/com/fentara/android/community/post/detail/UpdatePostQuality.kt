/*
 * Sends a new quality value for the post. The server message is always toasted, and only a
 * successful update reloads the detail through refresh.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.util.setEvent

internal suspend fun NewPostDetailViewModel.updatePostQuality(
    contentId: Long,
    quality: String,
) {
    val (result, msg) = CommunityRepository.updatePostQuality(contentId, quality)
    _viewEvents.setEvent(NewPostDetailTopicsEvent.ShowToast(msg))
    if (result) {
        refresh()
    }
}
