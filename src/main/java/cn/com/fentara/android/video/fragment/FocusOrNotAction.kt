/*
 * Coroutine body that follows or unfollows the author of the view model's current video detail,
 * where preFocus is the follow state before the action. It calls VideoRepository, shows a toast
 * only on success, reports the attempt and its outcome to CommunitySensorHelper, and finally
 * writes the new isFocus into the view model state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.setState

import kotlinx.coroutines.CoroutineScope

class FocusOrNotAction(
    private val model: VideoDetailPlayViewModel,
    private val preFocus: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videoDetail = model.videoDetailFlow.value
        val response = VideoRepository.focusOrNot(videoDetail.authorId, videoDetail.type, preFocus)
        // A success response with null data counts as success; otherwise only code 0 does.
        val success = if (response.isSuccess2WithDataNull()) {
            true
        } else {
            response.code == 0
        }
        if (success) {
            if (!preFocus) {
                ToastUtils.showCustomerToast("关注成功", null)
            } else {
                ToastUtils.showCustomerToast("取消关注", null)
            }
        }
        CommunitySensorHelper.dalbeLiaFollow(
            videoDetail.authorId.toString(), videoDetail.authorName, "用户", "视频详情页",
            !preFocus, success
        )
        // This runs even on failure, in which case isFocus is set back to preFocus.
        model._viewState.setState(FocusOrNotStateUpdate(success, preFocus))
    }

}
