/*
 * Wires price group cards into the card list. The entry passes its click callback to each holder.
 * The holder builds an AiAskPriceGroupView spaced by AiHelper.applyCardSpace with that callback as
 * itemClick, binds CarSerialSalesCardData into it, and tracks exposure with the card name and the
 * model's serialGroupId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialSalesCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialSalesCardData
import cn.com.fentara.android.ai.widget.card.AiAskPriceGroupView

class CarSerialSalesEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarSerialSalesCardData, CarSerialSalesCardBlock, CarSerialSalesEntry.ViewHolder>() {
    override fun createHolder(binding: ViewAiCardStubBinding): ViewHolder {
        return ViewHolder(binding, cardItemClickCallback)
    }

    /**
     * The constructor takes the callback because a nested class cannot see the entry's
     * cardItemClickCallback.
     */
    class ViewHolder(binding: ViewAiCardStubBinding, cardItemClickCallback: CardItemClickCallback) : CardMarkwonViewHolder<AiAskPriceGroupView, CarSerialSalesCardData>(binding) {
        private val cardItemClickCallback : CardItemClickCallback = cardItemClickCallback
        override fun buildView(): AiAskPriceGroupView {
            return AiHelper.applyCardSpace(AiAskPriceGroupView(itemView.context)).apply {
                itemClick = cardItemClickCallback
            }
        }

        override fun setDataImpl(data: CarSerialSalesCardData) {
            // When getView() returns null, the safe call skips the bind and the data is simply not
            // shown.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarSerialSalesCardData) {
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName,data.model?.serialGroupId.toString())
        }

    }
}
