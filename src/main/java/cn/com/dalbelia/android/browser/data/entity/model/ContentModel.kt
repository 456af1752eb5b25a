/*
 * Holds one content item as a record whose every field is nullable, so absent values stay null
 * until asAppContent replaces some of them with defaults.
 */
package cn.com.dalbelia.android.browser.data.entity.model

/**
 * Equality, hashCode and copy use all 28 constructor fields, including the nested list of
 * VideoStoreInfo entries, which compare by their own fields.
 */
data class ContentModel(
    val articleId: Long?,
    val type: Int?,
    val typeName: String?,
    val isOriginal: Boolean?,
    val publishTime: String?,
    val publishTimeStamp: Long?,
    val coverImage: String?,
    val verticalImg: String?,
    val width: Int?,
    val height: Int?,
    val title: String?,
    val authorId: Int?,
    val authorNickName: String?,
    val authorHeadPic: String?,
    val articleLink: String?,
    val duration: Long?,
    val videoUrl: String?,
    val videoStoreInfos: List<VideoStoreInfo>?,
    val appUrl: String?,
    val id: String?,
    val tagIds: List<Int>?,
    val tagNames: List<String>?,
    val seriesNames: List<String>?,
    val pvTotal: Int?,
    val videoHeight: Int?,
    val videoWidth: Int?,
    val firstCategoryTagName: String?,
    val pcLink: String?
) {
    /**
     * One entry of videoStoreInfos, in which size, resolution and url may each be null.
     */
    data class VideoStoreInfo(
        val size: Int?,
        val resolution: String?,
        val url: String?
    )
}
