/*
 * Renders a car-series information card in a markdown card list. The entry builds view holders
 * that all receive the entry's one click callback, stored in the holder as click. Each holder
 * creates an AiCarSerialCard with that callback as its item click handler and passes bound data
 * directly to it. Exposure reporting sends one event naming the card and its series group id.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialInfoCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialInfoCardData
import cn.com.fentara.android.ai.widget.card.AiCarSerialCard

class CarSerialInfoEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarSerialInfoCardData, CarSerialInfoCardBlock, CarSerialInfoEntry.AiCarSerialInfoViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiCarSerialInfoViewHolder {
        return AiCarSerialInfoViewHolder(binding, cardItemClickCallback)
    }

    class AiCarSerialInfoViewHolder(binding: ViewAiCardStubBinding, private val click: CardItemClickCallback) :
        CardMarkwonViewHolder<AiCarSerialCard, CarSerialInfoCardData>(binding) {
        /**
         * Expression-bodied buildView: the spaced card comes back from apply with itemClick
         * already pointing at the holder's click callback.
         */
        override fun buildView(): AiCarSerialCard = AiHelper.applyCardSpace(AiCarSerialCard(itemView.context)).apply {
            itemClick = click
        }

        override fun setDataImpl(data: CarSerialInfoCardData) {
            // Binding is skipped when getView() is null.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarSerialInfoCardData) {
            // The series group id is read from data.info here, not data.model as in the sibling
            // entries.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                data.cardName,
                data.info.serialGroupId.toString()
            )
        }


    }

}
