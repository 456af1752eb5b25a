/*
 * Describes an image by url, width, height and thumbnail url, all nullable.
 */
package cn.com.fentara.android.community.bean

data class ImageApiModel(
    val url: String?,
    val width: Int?,
    val height: Int?,
    val thumbnailUrl: String?
)
