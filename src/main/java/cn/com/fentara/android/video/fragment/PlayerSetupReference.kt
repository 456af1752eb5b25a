/*
 * Hands each ExoPlayer it receives to the fragment's setupPlayer, as a function value.
 */
package cn.com.fentara.android.video.fragment

import androidx.media3.exoplayer.ExoPlayer

class PlayerSetupReference(
    private val receiver: VideoDetailPlayFragment,
) : (ExoPlayer) -> Unit {
    override fun invoke(player: ExoPlayer) {
        receiver.setupPlayer(player)
    }
}
