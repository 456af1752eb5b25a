package cn.com.fentara.android.browser.module.home.hotpoint.model

/**
 * Every field is nullable, so callers must default or check each value before use.
 */
data class HotPointApiModel(
    val id: Long?,
    val title: String?,
    val hot: Int?,
    val tag: String?,
    val tagPic: String?,
    val commentCount: Int?,
    val userCommentCount: Int?,
    val pv: Int?,
    val pvStr: String?,
    val commentUserPhotos: List<String>?,
    val commentUserName: String?,
    val commentContent: String?,
    val rank: Int?,
    val serialGroupId: Int?,
    val serialGroupName: String?,
    val qrCodeUrl: String?,
    val appUrl: String?,
    val hotStr: String?,
    val collectionTime: String?,
    val publishStatus: Int?,
    val keywords: String?,
    val publishCommentCount: Int?,
    val publishTime: String?,
    val publishTimeStr: String?,
    val type: Int?,
    val content: String?,
    val pubUrl: String?,
    val nextTopicId: Long?,
    val nextTopicTitle: String?,
    val hotTopicFocusList: List<HotPointFocusApiModel>?,
    val hotTopicImageList: List<HotPointImageApiModel>?,
    val hotTopicSerialGroupTagList: List<HotPointSerialApiModel>?
)
