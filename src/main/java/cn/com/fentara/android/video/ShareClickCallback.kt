/*
 * Handles taps in the share sheet for one video. Each tap sends a share event through
 * VideoSensorHelper.contentShare, and the poster target also opens the card share for that video.
 * Dismissing the sheet sets the activity view model's open-more flag back to false.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.community.share.ShareBottomCallbacks
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.share.bean.ShareTargetBean
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.video.data.VideoDetail

class ShareClickCallback(private val videoDetail: VideoDetail, private val isSmartVideo: Boolean, private val activity: NewVideoActivity) : ShareBottomCallbacks {
    override fun onShareItemClick(target: ShareTargetBean) {
        // For a smart video, the second and fifth arguments are fixed labels and the third is
        // null; otherwise the third is the play-page label and the fifth is null.
        VideoSensorHelper.contentShare(videoDetail.id.toString(),
            if (isSmartVideo) "智驾大横评" else videoDetail.type.videoContentType(),
            if (!isSmartVideo) "视频播放页" else null,
            CommunityContentUtils.getShareType(target),
            if (isSmartVideo) "智驾大横评终端页" else null)
        if (target == ShareListFinal.Poster)
            activity.showCardShare(videoDetail)
    }

    override fun onDismiss() {
        activity.viewModel.setOpenMore(false)
    }
}
