/*
 * Reports a tab click to analytics and picks the smart-page or normal-video event from the current
 * view state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.data.VideoDetailTab

class TabClickTracker(private val fragment: VideoDetailPlayFragment) {
    /**
     * 点击事件埋点：智能页或者普通视频页
     */
    suspend fun track(tab: VideoDetailTab) {
        val state = fragment.videoDetailViewModel.viewState.value
        val isSmartPage = state.isSmartVideo
        val tabName = tab.tabName
        // Blank names are dropped so that no event is sent with a bare "-tab" label.
        if (tabName.isBlank()) {
            return
        }
        if (isSmartPage) {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick(
                "$tabName-tab"
            )
        } else {
            state.trackDalbeLiaVideoElementClick(
                "$tabName-tab"
            )
        }
    }
}
