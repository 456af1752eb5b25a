/*
 * Carries the same twelve properties as HotPointFocusApiModel, but non-null, so consumers can read
 * every field without null checks.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

data class HotPointFocusModel (
    val id: Long,
    val topicId: Long,
    val contentId: String,
    val contentTitle: String,
    val contentCoverPic: String,
    val contentUrl: String,
    val author: String,
    val pv: Int,
    val authorPic: String,
    val time: String,
    val showTime: String,
    val jumpUrl: String
)
