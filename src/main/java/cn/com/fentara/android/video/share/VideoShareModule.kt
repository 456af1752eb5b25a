/*
 * Holds the share state and the player's playback state for one video. As a PCVideoListener it
 * republishes each playback state through a shared flow. Callers change share state only through
 * updateShareState, which applies their function to the state flow as one atomic update.
 */
package cn.com.fentara.android.video.share

import cn.com.fentara.android.video.util.PCVideoListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class VideoShareModule : PCVideoListener {
    private val _shareStateFlow = MutableStateFlow(VideoShareState())
    var param: Params? = null
    val shareStateFlow = _shareStateFlow.asStateFlow()

    /**播放状态*/
    private val _playbackStateFlow = MutableSharedFlow<Int>(replay = 1)
    /**
     * Replay of one gives a late collector the latest state, and distinctUntilChanged spares each
     * collector a repeat of the value it just got.
     */
    val playbackStateFlow = _playbackStateFlow.asSharedFlow().distinctUntilChanged()

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        _playbackStateFlow.tryEmit(playbackState)
    }

    /**
     * MutableStateFlow.update retries on contention, so the function may run more than once and
     * should have no side effects.
     */
    fun updateShareState(function: (oldState: VideoShareState) -> VideoShareState) {
        _shareStateFlow.update(function)
    }
}
