/*
 * Immutable content record whose video status is derived from its video URL.
 */
package cn.com.dalbelia.android.browser.data.entity.serial

data class AppContent(
    val id: String,
    val articleId: Long,
    val type: Int,
    val isOriginal: Boolean,
    val title: String,
    val coverImage: String,
    val duration: Long,
    val videoUrl: String,
    val appUrl: String
) {
    /**
     * Computed once at construction; an empty or whitespace-only videoUrl makes it false.
     */
    val isVideo = videoUrl.isNotBlank()
}
