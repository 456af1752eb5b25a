/*
 * Adds position and action-listener callbacks, each a no-op by default, to the media3 player
 * listener.
 */
package cn.com.fentara.android.video.util

import androidx.media3.common.Player

interface PCVideoListener : Player.Listener {

    fun currentPosition(position: Long, duration: Long) {}

    fun setActionListener(actionListener: PCVideoActionListener) {}
}
