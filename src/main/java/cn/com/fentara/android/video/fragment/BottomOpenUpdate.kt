/*
 * Returns a copy of the play UI state with isOpenBottom replaced.
 */
package cn.com.fentara.android.video.fragment

internal class BottomOpenUpdate(val openBottom: Boolean) : (VideoDetailPlayUiState) -> VideoDetailPlayUiState {
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState = it.copy(isOpenBottom = openBottom)
}
