/*
 * Renders model comparison card blocks: the entry gives each CarModelPkViewHolder its click
 * callback, and the holder builds an AiCarModelPkCard with that callback as itemClick. The holder
 * binds comparison data to the card and reports exposure under the first compared model's
 * serialGroupId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarModelPkCardBlock
import cn.com.fentara.android.ai.markwon.CarModelPkCardData
import cn.com.fentara.android.ai.widget.card.AiCarModelPkCard

/**
 *Desc 车型对比
 */
class CarModelPkEntry(private val cardItemClickCallback: CardItemClickCallback
) : BaseCardEntry<CarModelPkCardData, CarModelPkCardBlock, CarModelPkEntry.CarModelPkViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): CarModelPkViewHolder {
        return CarModelPkViewHolder(binding, cardItemClickCallback)
    }

    class CarModelPkViewHolder(
        binding: ViewAiCardStubBinding,
        private val click: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarModelPkCard, CarModelPkCardData>(binding) {

        override fun buildView(): AiCarModelPkCard {
            // The as cast throws ClassCastException unless applyCardSpace yields an
            // AiCarModelPkCard.
            val card = AiHelper.applyCardSpace(AiCarModelPkCard(itemView.context)) as AiCarModelPkCard
            card.itemClick = click
            return card
        }

        override fun setDataImpl(data: CarModelPkCardData) {
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarModelPkCardData) {
            // An empty pkModels list makes firstOrNull() return null, and null.toString() gives
            // "null", so exposure is still sent with the text "null" as its id.
            val modelId = data.model.pkModels.firstOrNull()?.serialGroupId.toString()
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, modelId)
        }
    }
}
