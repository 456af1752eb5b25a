/*
 * Holds one hot-point entry as a single immutable value that combines scalar fields with nested
 * lists of focus, image and serial-group models.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property, and
 * the three nested lists compare element by element. Every property is non-nullable, so each field
 * needs a value before an instance can be built.
 */
data class HotPointModel(
    val id: Long,
    val title: String,
    val hot: Int,
    val tag: String,
    val tagPic: String,
    val commentCount: Int,
    val userCommentCount: Int,
    val pv: Int,
    val pvStr: String,
    val commentUserPhotos: List<String>,
    val commentUserName: String,
    val commentContent: String,
    val rank: Int,
    val serialGroupId: Int,
    val serialGroupName: String,
    val qrCodeUrl: String,
    val appUrl: String,
    val hotStr: String,
    val collectionTime: String,
    val publishStatus: Int,
    val keywords: String,
    val publishCommentCount: Int,
    val publishTime: String,
    val publishTimeStr: String,
    val type: Int,
    val content:String,
    val pubUrl:String,
    val nextTopicId:Long,
    val nextTopicTitle:String,
    val hotTopicFocusList: List<HotPointFocusModel>,
    val hotTopicImageList: List<HotPointImageModel>,
    val hotTopicSerialGroupTagList:List<HotPointSerialModel>
    )
