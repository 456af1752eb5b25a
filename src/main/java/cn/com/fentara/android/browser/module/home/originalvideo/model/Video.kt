/*
 * Holds one video item's metadata as a plain record: author, links, images, timing, view count,
 * tags and nested VideoStoreInfo entries.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.model

/**
 * Every property is a nullable var defaulting to null, so Video() needs no arguments and readers
 * must null-check each field; equals and hashCode cover all properties, so changing one after
 * storing a Video in a set or as a map key changes its hash.
 */
data class Video(
        var appUrl: String? = null,
        var articleId: Int? = null,
        var articleLink: String? = null,
        var authorHeadPic: String? = null,
        var authorId: Int? = null,
        var authorNickName: String? = null,
        var coverImage: String? = null,
        var duration: Long? = null,
        var firstCategoryTagName: String? = null,
        var height: Int? = null,
        var id: String? = null,
        var isOriginal: Boolean? = null,
        var pcLink: String? = null,
        var publishTime: String? = null,
        var publishTimeStamp: Long? = null,
        var pvTotal: Int? = null,
        var seriesNames: List<String>? = null,
        var tagIds: Any? = null,
        var tagNames: List<String>? = null,
        var title: String? = null,
        var type: Int? = null,
        var typeName: String? = null,
        var verticalImg: String? = null,
        var videoHeight: Int? = null,
        var videoStoreInfos: List<VideoStoreInfo>? = null,
        var videoUrl: String? = null,
        var videoWidth: Int? = null,
        var width: Int? = null,
        var isSmartVideo: Boolean? = null
)
