/*
 * Gallery card data that needs at least two images to show.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarGalleryInfoModel

data class CarGalleryInfoCardData(val model: AiCarGalleryInfoModel): CardData() {
    /**
     * Rebuilt on every read from each non-null row's non-null bigPath.
     */
    val images: List<String>
        get() = model.rowList.orEmpty()
            .filterNotNull()
            .mapNotNull { item -> item.bigPath }

    override fun canShowData(): Boolean {
        return images.size >= 2
    }
}
