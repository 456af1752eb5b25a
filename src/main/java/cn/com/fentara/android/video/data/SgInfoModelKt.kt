/*
 * Converts an API SgInfo into SgInfoModel, using 0 for missing numbers and empty strings for
 * missing text.
 */
@file:JvmName("SgInfoModelKt")

package cn.com.fentara.android.video.data

fun VideoApiModel.SgInfo.asSgInfoModel(): SgInfoModel {
    return SgInfoModel(
        this.id ?: 0,
        this.name ?: "",
        this.baiPic ?: "",
        this.touPic ?: "",
        this.price ?: "",
        this.sellStatus ?: 0
    )
}
