/*
 * Renders a list-style intelligent car card in a markdown card list and reports one exposure per
 * configured item. The entry builds view holders that share the entry's click callback. Each
 * holder creates an AiAskCarsAutoListView wired to that callback and forwards bound data to it.
 * The exposure step walks the model's configs and sends one tracking event per config, tolerating
 * null model, configs and card names.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarIntelligentCardBlock
import cn.com.fentara.android.ai.markwon.CarIntelligentCardData
import cn.com.fentara.android.ai.widget.card.AiAskCarsAutoListView

class CarSerialIntelligentEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarIntelligentCardData, CarIntelligentCardBlock, CarSerialIntelligentEntry.ViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): ViewHolder {
        return ViewHolder(binding, cardItemClickCallback)
    }

    class ViewHolder(binding: ViewAiCardStubBinding, private val cardItemClickCallback: CardItemClickCallback) :
        CardMarkwonViewHolder<AiAskCarsAutoListView, CarIntelligentCardData>(binding) {

        override fun buildView(): AiAskCarsAutoListView =
            AiHelper.applyCardSpace(AiAskCarsAutoListView(itemView.context )).apply {
                itemClick = cardItemClickCallback
            }

        override fun cardExpose(data: CarIntelligentCardData) {
            // A null model or configs list sends nothing; otherwise each config produces its own
            // event, so three configs yield three events under possibly different card names.
            data.model?.configs?.forEach {
                // A null cardName becomes an empty string. Because data.model?.serialGroupId is
                // nullable, toString() yields the text "null" instead of throwing when it is
                // absent.
                AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                    it.cardName ?: "",
                    data.model?.serialGroupId.toString()
                )
            }
        }

        override fun setDataImpl(data: CarIntelligentCardData) {
            // Nothing is bound while getView() returns null.
            getView()?.bind(data)
        }
    }

}
