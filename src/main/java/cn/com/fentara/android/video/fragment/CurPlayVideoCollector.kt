/*
 * Per-item collector that requests video info from the view model using the item's vid and vType.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoItem

class CurPlayVideoCollector(
    private val model: VideoDetailPlayViewModel
) : suspend (VideoItem) -> Unit {
    override suspend fun invoke(it: VideoItem) {
        model.getVideoInfo(it.vid, it.vType)
    }
}
