/*
 * Lets a listener ask for the current ExoPlayer; the default returns null.
 */
package cn.com.fentara.android.video.util

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

@UnstableApi
interface PCVideoActionListener {

    fun getPlayer(): ExoPlayer? {
        return null
    }
}
