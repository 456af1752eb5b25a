/*
 * Maps a paged car-model photo response, where every field may be null, into an AiCarImagesModel
 * of group id, image paths and app URL.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.model.CarModelPicApiModel

data class AiCarModelPhotoListApiModel(
    val pageNo: Int?,
    val pageSize: Int?,
    val pageResult: List<PageResult>?,
    val pageTotal: Int?,
    val sgId: Int?,
    val appUrl: String?,
    val wapUrl: String?,
    val pcUrl: String?,
) {
    data class PageResult(
        val modelId: Int?,
        val modelName: String?,
        val isNewPower : Boolean?,
        val dllxText: String?,
        val picList: List<CarModelPicApiModel>?,
        val picListCount: Int?,
    )
}

fun AiCarModelPhotoListApiModel.asAiImageCarModel(): AiCarImagesModel {
    val sgId = sgId ?: 0
    // Only the first page result's pictures are used. A null anywhere along the chain yields an
    // empty list.
    val images = pageResult?.firstOrNull()?.picList?.filterNotNull().orEmpty()
    // Pictures without a bigPath are skipped.
    val imageList = images.mapNotNull { it.bigPath }
    val url = appUrl ?: ""
    return AiCarImagesModel(sgId,imageList,url)
}
