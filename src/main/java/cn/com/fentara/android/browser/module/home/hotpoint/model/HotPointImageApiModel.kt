/*
 * Holds one hot-point image record whose id, topic id, cover URL and URL may each be null.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

data class HotPointImageApiModel(
        val id: Long?,
        val topicId: Long?,
        val coverUrl: String?,
        val url: String?
)
