/*
 * Defines three quality levels, each pairing a URL with a fixed display label, and every level can
 * be serialized.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

sealed class VideoQuality constructor(
    val url: String,
    val tips: String
) : Serializable {
    class Normal(url: String = "") : VideoQuality(url, "标清")
    class High(url: String = "") : VideoQuality(url, "高清")
    class SuperHigh(url: String = "") : VideoQuality(url, "超清")
}
