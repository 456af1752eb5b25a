/*
 * Holds one focus content entry; all twelve properties are nullable, so any id, text, link, pv
 * count or time may be absent.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

data class HotPointFocusApiModel (
    val id: Long?,
    val topicId: Long?,
    val contentId: String?,
    val contentTitle: String?,
    val contentCoverPic: String?,
    val contentUrl: String?,
    val author: String?,
    val pv: Int?,
    val authorPic: String?,
    val time: String?,
    val showTime: String?,
    val jumpUrl: String?
)
