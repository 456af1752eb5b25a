/*
 * Holds what a video card needs: title, cover image, jump link and article id.
 */
package cn.com.fentara.android.ai.model

data class AiCarVideoModel(
    val title: String,
    val cover: String,
    val jumpLink: String,
    val articleId: Long
)
