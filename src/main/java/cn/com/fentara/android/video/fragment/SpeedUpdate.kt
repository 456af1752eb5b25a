/*
 * Returns a copy of the play UI state with videoSpeed replaced.
 */
package cn.com.fentara.android.video.fragment

internal class SpeedUpdate(val speed: Float) : (VideoDetailPlayUiState) -> VideoDetailPlayUiState {
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState = it.copy(videoSpeed = speed)
}
