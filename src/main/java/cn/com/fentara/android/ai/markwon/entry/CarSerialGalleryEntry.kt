/*
 * Renders a car-series gallery card in a markdown card list and reports its exposure. The entry
 * creates view holders that share the single click callback passed to the entry. Each holder
 * builds an AiCarSerialGalleryCard, wires that callback into it and forwards bound data straight
 * to the card. Exposure reporting sends exactly one event per call, keyed by the series group id.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarGalleryInfoCardData
import cn.com.fentara.android.ai.markwon.CarSerialGalleryCardBlock
import cn.com.fentara.android.ai.widget.card.AiCarSerialGalleryCard

class CarSerialGalleryEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarGalleryInfoCardData, CarSerialGalleryCardBlock, CarSerialGalleryEntry.AiCarSerialGalleryViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiCarSerialGalleryViewHolder {
        return AiCarSerialGalleryViewHolder(binding, cardItemClickCallback)
    }

    class AiCarSerialGalleryViewHolder(binding: ViewAiCardStubBinding, private val cardItemClickCallback: CardItemClickCallback) :
        CardMarkwonViewHolder<AiCarSerialGalleryCard, CarGalleryInfoCardData>(binding) {
        override fun buildView(): AiCarSerialGalleryCard {

            // The card is spaced by applyCardSpace before its itemClick is set, and apply keeps
            // the same card as the result of buildView.
            return AiHelper.applyCardSpace(AiCarSerialGalleryCard(itemView.context)).apply {
                this.itemClick = cardItemClickCallback
            }
        }

        override fun setDataImpl(data: CarGalleryInfoCardData) {
            // The null-safe call means data arriving while no view is present is ignored rather
            // than bound later.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarGalleryInfoCardData) {
            // Unlike the content entry there is no per-item loop: a single event carries the card
            // name and the series group id converted to text.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                data.cardName,
                data.model.serialGroupId.toString()
            )
        }
    }
}
