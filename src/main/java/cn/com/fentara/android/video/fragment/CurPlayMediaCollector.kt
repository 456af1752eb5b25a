/*
 * Coroutine body that collects the current-media flow and asks the view model to load each emitted
 * video's info. Through collectLatest, a newer item cancels a load still in progress.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CurPlayMediaCollector(
    private val curPlayMediaFlow: Flow<VideoItem>,
    private val model: VideoDetailPlayViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        curPlayMediaFlow
            .collectLatest(CurPlayVideoCollector(model))
    }
}
