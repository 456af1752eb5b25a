/*
 * Handles clicks for the series-image labels. A tap on an image opens a preview of the card's
 * images at the tapped index, and "more" opens the series page for serialGroupId. Each action also
 * logs a card-click event whose name adds a different suffix to cardName.
 */
package cn.com.fentara.android.ai.widget.card

import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.markwon.CarImagesCardData

internal class SerialImageCardClickListener : AiImageCard.AiImageCardClickListener() {
    override fun imageClick(data: CarImagesCardData?, position: Int) {
        toImagePreview(data, position)
    }

    override fun moreClick(data: CarImagesCardData?) {
        toCarSerialPage(data)
    }

    private fun toCarSerialPage(data: CarImagesCardData?) {
        data?.let { data ->
            itemClick?.toCarSerialPage(data.belongModel, data.model.serialGroupId)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                cardName,
                cardName + "_去看车",
                data.model.serialGroupId.toString()
            )
        }
    }

    /**
     * take(3) gives the same three images that AiImageCard shows, so the slot position (0 to 2)
     * points at the tapped thumbnail in the list sent to the preview.
     */
    private fun toImagePreview(data: CarImagesCardData?, position: Int) {
        data?.let { data ->
            val images = data.model.images.take(3)
            itemClick?.toImagePreview(data.belongModel, images, position)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                cardName,
                cardName + "_图片",
                data.model.serialGroupId.toString()
            )
        }
    }
}
