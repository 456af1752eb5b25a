/*
 * Serializable image with a URL, an optional thumbnail, and a size defaulting to 0 by 0.
 */
package cn.com.fentara.android.community.upload.entity

import java.io.Serializable

data class ImageEntity @JvmOverloads constructor(
    val url: String,
    val width: Int = 0,
    val height: Int = 0,
    val thumbnailUrl: String? = null/*缩略图*/
) : Serializable
