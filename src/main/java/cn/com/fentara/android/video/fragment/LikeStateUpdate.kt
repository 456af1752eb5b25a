/*
 * Flips isPraised from captured preIsPraised rather than current state, sets likeCount, and stamps
 * the response time in milliseconds.
 */
package cn.com.fentara.android.video.fragment

internal class LikeStateUpdate(val preIsPraised: Boolean, val preLikeCount: Int) : (VideoDetailPlayUiState) -> VideoDetailPlayUiState {
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState = it.copy(
        isPraised = !preIsPraised,
        likeCount = preLikeCount,
        likeResponseTime = System.currentTimeMillis()
    )
}
