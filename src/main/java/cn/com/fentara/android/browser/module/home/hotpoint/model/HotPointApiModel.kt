/*
 * Maps a hot topic's nullable response into display models whose fields are all non-null. Each
 * missing value gets a default: 0 for numbers, "" for text and an empty mutable list for
 * collections. The one exception is publishStatus, which defaults to 1. The nested focus, image
 * and serial-tag lists are converted item by item through their own mappers.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model

/**
 * Every property is nullable, so any field may be absent or null in a response.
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

fun HotPointApiModel.toHotPointModel(): HotPointModel {
    /**
     * Arguments are passed by position, so their order must match HotPointModel's constructor. For
     * example, swapping commentCount and userCommentCount would still compile, because both are
     * Int, but the two values would end up in each other's fields.
     */
    return HotPointModel(
        id ?: 0,
        title ?: "",
        hot ?: 0,
        tag ?: "",
        tagPic ?: "",
        commentCount ?: 0,
        userCommentCount ?: 0,
        pv ?: 0,
        pvStr ?: "",
        mutableListOf<String>().also { list -> commentUserPhotos?.forEach { it?.let { list.add(it) } } },
        commentUserName ?: "",
        commentContent ?: "",
        rank ?: 0,
        serialGroupId ?: 0,
        serialGroupName ?: "",
        qrCodeUrl ?: "",
        appUrl ?: "",
        hotStr ?: "",
        collectionTime ?: "",
        publishStatus ?: 1,
        keywords ?: "",
        publishCommentCount ?: 0,
        publishTime ?: "",
        publishTimeStr ?: "",
        type ?: 0,
        content ?: "",
        pubUrl ?: "",
        nextTopicId ?: 0,
        nextTopicTitle ?: "",
        mutableListOf<HotPointFocusModel>().also { list -> hotTopicFocusList?.forEach {
            // Only non-null entries are converted and added, and their order is kept. A null list
            // leaves this list empty.
            it?.let { list.add(it.toHotPointFocusModel()) }
        }},
        mutableListOf<HotPointImageModel>().also { list -> hotTopicImageList?.forEach {
            it?.let { list.add(it.toHotPointImageModel()) }
        }},
        mutableListOf<HotPointSerialModel>().also { list -> hotTopicSerialGroupTagList?.forEach {
            it?.let { list.add(it.toHotPointSerialModel()) }
        }}
    )
}

/**
 * Named arguments make this mapping independent of HotPointFocusModel's parameter order.
 */
fun HotPointFocusApiModel.toHotPointFocusModel(): HotPointFocusModel {
    return HotPointFocusModel(
        id = id ?: 0,
        topicId = topicId ?: 0,
        contentId = contentId ?: "",
        contentTitle = contentTitle ?: "",
        contentCoverPic = contentCoverPic ?: "",
        contentUrl = contentUrl ?: "",
        author = author ?: "",
        pv = pv ?: 0,
        authorPic = authorPic ?: "",
        time = time ?: "",
        showTime = showTime ?: "",
        jumpUrl = jumpUrl ?: ""
    )
}

/**
 * A null url or coverUrl becomes "", so code that shows the image receives an empty string rather
 * than null.
 */
fun HotPointImageApiModel.toHotPointImageModel(): HotPointImageModel {
    return HotPointImageModel(
        id = id ?: 0,
        topicId = topicId ?: 0,
        coverUrl = coverUrl ?: "",
        url = url ?: ""
    )
}

/**
 * This mapping is positional, like toHotPointModel. brandId and serialGroupId are neighbouring
 * numeric parameters, so their order matters. A missing serialGroupId becomes 0, and the serial
 * adapter later sends that as "0".
 */
fun HotPointSerialApiModel.toHotPointSerialModel(): HotPointSerialModel {
    return HotPointSerialModel(
        brandId ?: 0,
        brandName ?: "",
        serialGroupId ?: 0,
        serialGroupName ?: "",
        discountTag ?: "",
        photo ?: "",
        price ?: ""
    )
}
