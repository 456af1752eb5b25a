/*
 * Selector that returns the commentCount of a VideoDetailPlayUiState unchanged.
 */
package cn.com.fentara.android.video.fragment

internal object CommentCountProperty : (VideoDetailPlayUiState) -> Int {
    override fun invoke(uiState: VideoDetailPlayUiState): Int {
        return uiState.commentCount
    }
}
