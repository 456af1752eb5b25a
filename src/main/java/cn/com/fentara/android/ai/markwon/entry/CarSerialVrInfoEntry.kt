/*
 * Renders VR info cards. createHolder gives each AiCarVrCardViewHolder the entry's callback, and
 * buildView sets it as itemClick on a spaced AiCarSerialVrCard. setDataImpl binds
 * CarSerialVrInfoCardData to that view, and cardExpose tracks exposure with the card name and the
 * serialGroupId from vrIndo.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialVrCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialVrInfoCardData
import cn.com.fentara.android.ai.widget.card.AiCarSerialVrCard

class CarSerialVrInfoEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarSerialVrInfoCardData, CarSerialVrCardBlock, CarSerialVrInfoEntry.AiCarVrCardViewHolder>() {

    /**
     * The callback is kept as the private property click because this nested class has no access
     * to the outer entry's field.
     */
    class AiCarVrCardViewHolder(
        binding: ViewAiCardStubBinding,
        private val click: CardItemClickCallback
    ) :
        CardMarkwonViewHolder<AiCarSerialVrCard, CarSerialVrInfoCardData>(binding) {

        override fun setDataImpl(data: CarSerialVrInfoCardData) {
            getView()?.bind(data)
        }

        override fun buildView(): AiCarSerialVrCard {
            return AiHelper.applyCardSpace(
                AiCarSerialVrCard(itemView.context)
            ).apply {
                itemClick = click
            }
        }

        override fun cardExpose(data: CarSerialVrInfoCardData) {
            // Unlike the other serial entries, the id here comes from vrIndo, read directly
            // without a safe call, rather than from a model field.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName,data.vrIndo.serialGroupId.toString())
        }
    }

    override fun createHolder(binding: ViewAiCardStubBinding): AiCarVrCardViewHolder {
        return AiCarVrCardViewHolder(binding, cardItemClickCallback)
    }
}
