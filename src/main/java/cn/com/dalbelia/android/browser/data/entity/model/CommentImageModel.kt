/*
 * Display image data whose fields are non-null, unlike the API model.
 */
package cn.com.dalbelia.android.browser.data.entity.model

data class CommentImageModel(
    val url: String,
    val thumbnail: String,
    val width: Int,
    val height: Int
)
