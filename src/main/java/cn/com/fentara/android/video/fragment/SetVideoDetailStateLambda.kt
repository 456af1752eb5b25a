/*
 * Reducer that copies the play UI state, taking likeCount from the video detail's likeNum and
 * setting the detail itself, cast to VideoItem, as current media.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoItem

class SetVideoDetailStateLambda(
    private val videoDetail: VideoDetail
) : Function1<VideoDetailPlayUiState, VideoDetailPlayUiState> {
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return it.copy(
            likeCount = videoDetail.likeNum,
            curPlayMedia = videoDetail as VideoItem
        )
    }
}
