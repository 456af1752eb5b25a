/*
 * Builds a Media3 item for one quality, tagged with tips and keyed by tips plus URL.
 */
@file:JvmName("VideoItemKt")

package cn.com.fentara.android.video.data

import androidx.media3.common.MediaItem

fun VideoQuality.getMediaItem(): MediaItem {
    return MediaItem.Builder().setUri(url)
        .setTag(tips)
        .setMediaId(tips + url)
        .build()
}
