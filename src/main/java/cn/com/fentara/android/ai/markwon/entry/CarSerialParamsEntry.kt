/*
 * Renders a car-series parameters card in a markdown card list and reports its exposure. The entry
 * builds view holders that share the entry's single click callback. Each holder creates an
 * AiCarParamsCard, sets the callback on it and forwards bound data to it. Exposure reporting sends
 * one event with the card name and the series group id.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarParamsCardData
import cn.com.fentara.android.ai.markwon.CarSerialParamsBlock
import cn.com.fentara.android.ai.widget.card.AiCarParamsCard

class CarSerialParamsEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarParamsCardData, CarSerialParamsBlock, CarSerialParamsEntry.AiCarSerialParamViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiCarSerialParamViewHolder {
        return AiCarSerialParamViewHolder(binding, cardItemClickCallback)
    }

    class AiCarSerialParamViewHolder(binding: ViewAiCardStubBinding, private val click: CardItemClickCallback) :
        CardMarkwonViewHolder<AiCarParamsCard, CarParamsCardData>(binding) {

        /**
         * The spaced card returned by applyCardSpace becomes the holder's view once its click
         * handler is set.
         */
        override fun buildView(): AiCarParamsCard =
            AiHelper.applyCardSpace(AiCarParamsCard(itemView.context)).apply {
                // This card exposes its handler as cardClick rather than itemClick like the other
                // cards in this package.
                cardClick = click
            }

        override fun setDataImpl(data: CarParamsCardData) {
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarParamsCardData) {
            // One event per call, with the group id taken from data.model and converted to text.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                data.cardName,
                data.model.serialGroupId.toString()
            )
        }

    }

}
