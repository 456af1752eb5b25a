package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.NewVideoActivity
import cn.com.fentara.android.video.data.VideoDetail
import kotlinx.coroutines.flow.FlowCollector

internal class MediaDetailCollector(private val fragment:VideoDetailPlayFragment) : FlowCollector<VideoDetail> {
    override suspend fun emit(detail: VideoDetail) {
        // Sets a media item only when the player has no item URI, so re-emissions keep the loaded
        // item.
        if (fragment.player?.currentMediaItem?.localConfiguration?.uri?.toString().isNullOrEmpty()) {
            fragment.player?.setMediaItem(detail.mediaItem)
        }
        // Runs even when the player is null. Only the current page stores its detail as the screen's;
        // a neighbouring page loaded offscreen stores it in onPageIn when it is selected.
        if ((fragment.activity as? NewVideoActivity)?.pageAdapter?.currentFragment() === fragment) {
            fragment.videoViewModel.setCurrentDetail(detail)
        }
    }
}
