/*
 * Reducer that sets isFocus after a follow toggle: flipped from preFocus on success, kept at
 * preFocus on failure.
 */
package cn.com.fentara.android.video.fragment

class FocusOrNotStateUpdate(
    private val success: Boolean,
    private val preFocus: Boolean
) : Function1<VideoDetailPlayUiState, VideoDetailPlayUiState> {
    override fun invoke(it: VideoDetailPlayUiState): VideoDetailPlayUiState {
        return it.copy(
            isFocus = if (success) !preFocus else preFocus
        )
    }
}
