/*
 * Forwards each page state's current video tab downstream and drops states whose tab is null, as
 * the inner step of CurrentTabFlow.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetailTab
import kotlinx.coroutines.flow.FlowCollector

/**
 * 内部收集器的处理逻辑
 */
class CurrentTabCollector(
    private val collector: FlowCollector<VideoDetailTab>,
) : FlowCollector<VideoDetailPlayUiState> {
    override suspend fun emit(value: VideoDetailPlayUiState) {
        // 只处理非空的 curVideoTab
        value.curVideoTab?.let { collector.emit(it) }
    }
}
