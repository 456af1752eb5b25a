/*
 * Describes one recommended video and the size of its cover.
 */
package cn.com.fentara.android.video.data

data class VideoRecommendContent(
    val videoTitle: String,
    val videoDuration: String,
    val videoImage: String,
    val jumpUrl: String,
    val contentId: String,
    val coverWidth: Int,
    val coverHeight: Int
) {
    /**
     * A square cover counts as not horizontal, so 640x640 gives false.
     */
    fun isHorizontal() = coverWidth > coverHeight
}
