/*
 * Callback that passes the ExoPlayer it receives on to the fragment's setupPlayer.
 */
package cn.com.fentara.android.video.fragment

import androidx.media3.exoplayer.ExoPlayer

internal class PlayerSetupCallback(private val fragment: VideoDetailPlayFragment) :
    (ExoPlayer) -> Unit {
    override fun invoke(player: ExoPlayer) {
        fragment.setupPlayer(player)
    }
}
