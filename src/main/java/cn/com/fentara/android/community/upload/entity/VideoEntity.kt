/*
 * Video record from the server that derives its orientation from its width and height.
 */
package cn.com.fentara.android.community.upload.entity

/**
 * 视频服务器接口实体
 */
data class VideoEntity(
    val duration: Long,
    val width: Int,
    val height: Int,
    val vodId: String,
    val cover: ImageEntity?,
    val videoUrl: String? = null
) {
    /**
     * Equal width and height, e.g. 720 by 720, counts as vertical.
     */
    val isHorizontal get() = width > height

    val screen: String get() = if (isHorizontal) "Horizontal" else "Vertical"
}
