/*
 * Maps nullable API image data to the display model.
 */
@file:JvmName("CommentImageApiModelKt")

package cn.com.dalbelia.android.browser.data.entity.model

/**
 * 从API实体构建展示实体
 */
fun CommentImageApiModel.asCommentImageModel(): CommentImageModel {
    // Nulls become empty strings or zero.
    return CommentImageModel(this.url ?: "", this.thumbnail ?: "", this.width ?: 0, this.height ?: 0)
}
