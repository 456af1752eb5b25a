/*
 * Maps a numeric video type to its tracking content label; other values give an empty string.
 */
@file:JvmName("VideoSensorHelperKt")

package cn.com.fentara.android.video

fun Int.videoContentType(): String {
    val videoType = this
    return when (videoType) {
        3 -> "原创视频"
        5 -> "太平洋号视频"
        else -> ""
    }
}
