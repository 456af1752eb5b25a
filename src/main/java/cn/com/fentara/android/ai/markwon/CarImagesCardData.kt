/*
 * Image card data, shown only when the model's image list is not empty.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarImagesModel

data class CarImagesCardData(val model: AiCarImagesModel): CardData() {
    override fun canShowData(): Boolean {
        return model.images.isNotEmpty()
    }
}
