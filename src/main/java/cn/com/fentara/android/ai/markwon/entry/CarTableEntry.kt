/*
 * Shows car table cards. Each AiCarTableViewHolder receives the entry's callback, builds a spaced
 * AiCarTableCard with it as itemClick, and binds CarTableCardData to it. It also overrides
 * getCardName so the name comes from the card's model, and its exposure tracking sends only the
 * card name, with no id.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarTableCardBlock
import cn.com.fentara.android.ai.markwon.CarTableCardData
import cn.com.fentara.android.ai.widget.card.AiCarTableCard

class CarTableEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarTableCardData, CarTableCardBlock, CarTableEntry.AiCarTableViewHolder>() {

    class AiCarTableViewHolder(binding: ViewAiCardStubBinding, cardItemClickCallback: CardItemClickCallback) : CardMarkwonViewHolder<AiCarTableCard, CarTableCardData>(binding) {

        private val cardItemClickCallback : CardItemClickCallback = cardItemClickCallback
        override fun buildView(): AiCarTableCard {
            return AiHelper.applyCardSpace(AiCarTableCard(itemView.context)).apply {
                itemClick = cardItemClickCallback
            }
        }

        /**
         * The label argument is ignored. When model is null, the name falls back to an empty
         * string.
         */
        override fun getCardName(data: CarTableCardData, label: String): String {
            return data.model?.cardName ?: ""
        }

        override fun cardExpose(data: CarTableCardData) {
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName)
        }

        override fun setDataImpl(data: CarTableCardData) {
            getView()?.bind(data)
        }
    }

    /**
     * Each call builds a new holder, but every holder shares the single callback instance held by
     * this entry.
     */
    override fun createHolder(binding: ViewAiCardStubBinding): AiCarTableViewHolder {
        return AiCarTableViewHolder(binding, cardItemClickCallback)
    }
}
