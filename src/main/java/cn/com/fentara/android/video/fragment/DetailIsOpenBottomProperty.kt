/*
 * Selector that returns isOpenBottom from a VideoDetailPlayUiState, whereas IsOpenBottomProperty
 * reads it from a VideoUiState.
 */
package cn.com.fentara.android.video.fragment

internal object DetailIsOpenBottomProperty : (VideoDetailPlayUiState) -> Boolean {
    override fun invoke(uiState: VideoDetailPlayUiState): Boolean {
        return uiState.isOpenBottom
    }
}
