/*
 * Selector that returns the likeCount of a VideoDetailPlayUiState unchanged.
 */
package cn.com.fentara.android.video.fragment

internal object LikeCountProperty : (VideoDetailPlayUiState) -> Int {
    override fun invoke(uiState: VideoDetailPlayUiState): Int {
        return uiState.likeCount
    }
}
