/*
 * Converts a RecommendSgInfo into RecommendSgInfoModel, turning a null id into 0 and each null
 * string into an empty one.
 */
@file:JvmName("RecommendSgInfoModelKt")

package cn.com.fentara.android.video.data

fun VideoApiModel.RecommendSgInfo.asRecommendSgInfoModel() = RecommendSgInfoModel(
        id = id ?: 0,
        name = name ?: "",
        baiPic = baiPic ?: "",
        touPic = touPic ?: "",
        sgPriceStr = sgPriceStr ?: "",
        url = url ?: ""
)
