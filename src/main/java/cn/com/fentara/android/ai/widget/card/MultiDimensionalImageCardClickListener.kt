/*
 * Sends image taps and "more" taps to the same action: it logs a card-click event and then asks
 * the callback to open the model's jump URL. The tapped position is ignored.
 */
package cn.com.fentara.android.ai.widget.card

import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.markwon.CarImagesCardData

internal class MultiDimensionalImageCardClickListener : AiImageCard.AiImageCardClickListener() {
    override fun imageClick(data: CarImagesCardData?, position: Int) {
        toMoreUrl(data)
    }

    override fun moreClick(data: CarImagesCardData?) {
        toMoreUrl(data)
    }

    private fun toMoreUrl(data: CarImagesCardData?) {
        // If data is null, nothing is tracked and nothing opens. If itemClick is null, the event
        // is still tracked but no navigation happens.
        data?.let { data ->
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                cardName,
                cardName + "_点击",
                data.model.serialGroupId.toString()
            )
            itemClick?.jumpUrl(data.belongModel, data.model.jumpUrl)
        }
    }
}
