/*
 * Holds the same four image fields as the nullable variant, but none may be null, so readers need
 * no null checks.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

data class HotPointImageModel(
        val id: Long,
        val topicId: Long,
        val coverUrl: String,
        val url: String
)
