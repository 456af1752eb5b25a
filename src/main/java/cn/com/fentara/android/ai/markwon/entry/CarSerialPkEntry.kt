/*
 * Renders a card comparing car series in a markdown card list and reports its exposure. The entry
 * builds view holders that share the entry's click callback. Each holder creates an
 * AiCarSerialPkCard wired to that callback and forwards bound data to it. Exposure reporting sends
 * one event tied to the first compared model's series group.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialPKModelCardData
import cn.com.fentara.android.ai.markwon.CarSerialPkCardBlock
import cn.com.fentara.android.ai.widget.card.AiCarSerialPkCard

class CarSerialPkEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarSerialPKModelCardData, CarSerialPkCardBlock, CarSerialPkEntry.AiCarSerialPKViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiCarSerialPKViewHolder {
        return AiCarSerialPKViewHolder(binding, cardItemClickCallback)
    }

    class AiCarSerialPKViewHolder(binding: ViewAiCardStubBinding, private val click: CardItemClickCallback) :
        CardMarkwonViewHolder<AiCarSerialPkCard, CarSerialPKModelCardData>(binding) {
        /**
         * The card is spaced first, then its itemClick is set to the holder's click callback
         * before it is returned.
         */
        override fun buildView(): AiCarSerialPkCard = AiHelper.applyCardSpace(AiCarSerialPkCard(itemView.context)).apply {
            itemClick = click
        }

        override fun cardExpose(data: CarSerialPKModelCardData) {
            // Only the first entry of pkModels is reported, and first() throws
            // NoSuchElementException on an empty list, so callers need at least one compared model
            // here.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                data.cardName,
                data.pkModel.pkModels.first().serialGroupId.toString()
            )
        }

        override fun setDataImpl(data: CarSerialPKModelCardData) {
            // Binding is skipped while getView() is null.
            getView()?.bind(data)
        }
    }
}
