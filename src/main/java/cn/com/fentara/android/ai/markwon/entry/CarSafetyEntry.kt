/*
 * Renders safety card blocks: each holder builds an AiCarSafetyCard passed through applyCardSpace
 * and binds CarSafetyCardData into it when a view exists. It reports exposure with the card name
 * and an sgId read directly from the data rather than from a nested model.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSafetyCardBlock
import cn.com.fentara.android.ai.markwon.CarSafetyCardData
import cn.com.fentara.android.ai.widget.card.AiCarSafetyCard

/**
 *Desc 车型安全
 */
class CarSafetyEntry(private val cardItemClickCallback: CardItemClickCallback
) : BaseCardEntry<CarSafetyCardData, CarSafetyCardBlock, CarSafetyEntry.CarSafetyViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): CarSafetyViewHolder {
        return CarSafetyViewHolder(binding, cardItemClickCallback)
    }

    class CarSafetyViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarSafetyCard, CarSafetyCardData>(binding) {

        override fun buildView(): AiCarSafetyCard {
            // The as cast throws ClassCastException unless applyCardSpace returns an
            // AiCarSafetyCard.
            return AiHelper.applyCardSpace(AiCarSafetyCard(itemView.context)) as AiCarSafetyCard
        }

        override fun setDataImpl(data: CarSafetyCardData) {
            // Nothing is bound when getView() returns null.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarSafetyCardData) {
            // sgId is converted to text before tracking; a null value would be sent as "null".
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, data.sgId.toString())
        }
    }
}
