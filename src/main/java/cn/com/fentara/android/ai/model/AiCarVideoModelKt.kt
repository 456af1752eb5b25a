/*
 * Copies an AppContent's title, cover image, app URL and article id into a video card model
 * without changing them.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppContent

fun AppContent.asAiCarVideoModel(): AiCarVideoModel {
    return AiCarVideoModel(
        title = this.title,
        cover = this.coverImage,
        jumpLink = this.appUrl,
        articleId = this.articleId
    )
}
