/*
 * UI events for the video detail screen: a share click, and an AI look request that carries a
 * video ID.
 */
package cn.com.fentara.android.video

sealed interface VideoDetailUiEvent {
    data class OnShare(
            var click: Boolean = true
    ) : VideoDetailUiEvent

    data class OnAiLook(
            var hasAiLook: Boolean = false,
            var videoId: Long?
    ) : VideoDetailUiEvent
}
