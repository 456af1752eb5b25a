/*
 * Holds one recommended item as the API returns it; every field is nullable, so any value may be
 * absent and callers must handle null before using it.
 */
package cn.com.fentara.android.video.data

data class VideoRecommendContentApiModel(
    val contentId: String?,
    val referId: Long?,
    val title: String?,
    val summary: String?,
    val biz: String?,
    val isVideo: Boolean?,
    val cover: String?,
    val coverHeight: Int?,
    val coverWidth: Int?,
    val imageCount: Int?,
    val avater: String?,
    val userId: Int?,
    val userName: String?,
    val forwardingId: String?,
    val forwardingContent: String?,
    val forwardingUserName: String?,
    val appUrl: String?,
    val wapUrl: String?,
    val pcUrl: String?,
    val contentType: String?,
    val duration: Long?
)
