/*
 * Maps a VideoApiModel.HotTopicInfo into HotTopicModel, replacing each null field with an empty
 * string, or with zero for hot.
 */
@file:JvmName("HotTopicModelKt")

package cn.com.fentara.android.video.data

fun VideoApiModel.HotTopicInfo.asHotTopicModel() = HotTopicModel(
        id = id ?: "",
        title = title ?: "",
        hot = hot ?: 0,
        tag = tag ?: "",
        hotUrl = hotUrl ?: "",
        tagPic = tagPic ?: "",
        appUrl = appUrl ?: ""
)
