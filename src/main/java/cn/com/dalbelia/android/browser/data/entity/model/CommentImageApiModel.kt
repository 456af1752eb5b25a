package cn.com.dalbelia.android.browser.data.entity.model

/**
 * 主要用于接口数据的接收
 */
data class CommentImageApiModel(
    val url: String?,
    val thumbnail: String?,
    val width: Int?,
    val height: Int?
)
