/*
 * Selector that reads isHotOrder from the play UI state.
 */
package cn.com.fentara.android.video.fragment

internal class HotOrderSelector : suspend (VideoDetailPlayUiState) -> Boolean {
    override suspend fun invoke(it: VideoDetailPlayUiState): Boolean = it.isHotOrder
}
