/*
 * Bundles an optional detail tab and video id with a video type, defaulting to 5, and a page
 * source.
 */
package cn.com.fentara.android.video.share

data class Params(val detailTabType: Int? = null, val videoId: Int? = null, val videoType: Int = 5, val pageSource: String = "")
