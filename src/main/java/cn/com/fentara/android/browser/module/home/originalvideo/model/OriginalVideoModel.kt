/*
 * Describes one column: cover, name, video count, publish time, summary, videos and links. Only
 * constructor properties are copied, so copy() resets the body's list-display flags to false.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.model

data class OriginalVideoModel(
    var columnCover: String? = null,
    var columnName: String? = null,
    var columnVideoCount: Int? = null,
    var publishTime: Long? = null,
    var summary: String? = null,
    var videoList: MutableList<Video>? = null,
    var smartVideoId: Int? = null,
    var smartVideoUrl: String? = null,
    var appColumnLink: String? = null
) {
    // List display state, not part of equals/hashCode/toString
    var isFooter: Boolean = false
    var isHeader: Boolean = false
    var noMore: Boolean = false
}
