/*
 * Mapper that picks the nullable current media out of each play UI state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoItem

class CurPlayMediaFlowMapper : suspend (VideoDetailPlayUiState) -> VideoItem? {
    override suspend fun invoke(it: VideoDetailPlayUiState): VideoItem? {
        return it.curPlayMedia
    }

}
