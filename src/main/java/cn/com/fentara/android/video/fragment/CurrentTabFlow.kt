/*
 * Each collect starts the source anew and filters through a fresh CurrentTabCollector, so no state
 * is shared between collectors.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetailTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将页面状态映射为非空的 curVideoTab
 */
class CurrentTabFlow(
    private val source: Flow<VideoDetailPlayUiState>,
) : Flow<VideoDetailTab> {

    override suspend fun collect(collector: FlowCollector<VideoDetailTab>) {
        source.collect(CurrentTabCollector(collector))
    }
}
