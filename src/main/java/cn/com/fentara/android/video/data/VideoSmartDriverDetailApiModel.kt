/*
 * Holds a nested, read-only description of a video column. The top level carries cover, counts and
 * summary text. Each SmartDriveYear groups contents, serial groups and tags, and each Content can
 * list several VideoStoreInfo entries. Every property is nullable and has no default, so callers
 * must check each one before use. As data classes, all these types compare by value and support
 * copy.
 */
package cn.com.fentara.android.video.data

data class VideoSmartDriverDetailApiModel(
    val videoCover: String?,
    val coverHeight: Int?,
    val coverWidth: Int?,
    val videoId: Int?,
    val columnName: String?,
    val summary: String?,
    val lastUpdateTime: String?,
    val totalNumStr: String?,
    val totalPv: String?,
    val smartDriveImage: String?,
    val smartDriveColumnImage: String?,
    val lastUpdateTip: String?,
    val smartDriveYearList: List<SmartDriveYear>?,
    val years: List<VideoYearStageApiModel>?
) {
    /**
     * lastUpdateTip appears both here and on the outer class, so a per-year value and a
     * column-wide value can differ.
     */
    data class SmartDriveYear(
        val year: String?,
        val lastUpdateTip: String?,
        val contentList: List<Content>?,
        val serialGroupList: List<SerialGroup>?,
        val tagList: List<Tag>?
    ) {
        /**
         * Sizes mix types: width and height are Long while videoWidth and videoHeight are Int, so
         * comparing them needs a conversion.
         */
        data class Content(
            val articleId: Long?,
            val type: Int?,
            val typeName: String?,
            val isOriginal: Boolean?,
            val publishTime: String?,
            val publishTimeStamp: Long?,
            val coverImage: String?,
            val verticalImg: String?,
            val width: Long?,
            val height: Long?,
            val title: String?,
            val shortTitle: String?,
            val authorId: Int?,
            val authorNickName: String?,
            val authorHeadPic: String?,
            val articleLink: String?,
            val duration: Int?,
            val videoUrl: String?,
            val videoStoreInfos: List<VideoStoreInfo>?,
            val appUrl: String?,
            val id: String?,
            val tagIds: List<String>?,
            val tagNames: List<String>?,
            val seriesNames: List<String>?,
            val pvTotal: Int?,
            val videoHeight: Int?,
            val videoWidth: Int?,
            val firstCategoryTagName: String?,
            val pcLink: String?
        ) {
            data class VideoStoreInfo(
                val size: Int?,
                val resolution: String?,
                val url: String?
            )
        }

        data class SerialGroup(
            val serialGroupId: Long?,
            val name: String?,
            val cover: String?
        )

        /**
         * tagId is a String here, the same element type as Content.tagIds.
         */
        data class Tag(
            val name: String?,
            val tagId: String?
        )
    }
}
