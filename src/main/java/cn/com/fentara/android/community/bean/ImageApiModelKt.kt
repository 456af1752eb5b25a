/*
 * Converts an ImageApiModel into an upload ImageEntity.
 */
@file:JvmName("ImageApiModelKt")

package cn.com.fentara.android.community.bean

import cn.com.fentara.android.community.upload.entity.ImageEntity

fun ImageApiModel.asImageEntity(): ImageEntity {
    // A null url becomes an empty string and a null width or height becomes 0, while thumbnailUrl
    // passes through unchanged.
    return ImageEntity(url ?: "", width ?: 0, height ?: 0, thumbnailUrl)
}
