/*
 * Selector that returns isOpenBottom from a VideoUiState, while DetailIsOpenBottomProperty reads
 * it from the detail state.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoUiState

internal object IsOpenBottomProperty : (VideoUiState) -> Boolean {
    override fun invoke(uiState: VideoUiState): Boolean {
        return uiState.isOpenBottom
    }
}
