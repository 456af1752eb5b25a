/*
 * Supplies the card entry for sales rank lists. createHolder gives each new ViewHolder the entry's
 * click callback. The holder builds an AiAskSalesRankListView with that callback as itemClick,
 * binds CarSerialRankCardData into it, and reports exposure using the first model's serialGroupId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialRankCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialRankCardData
import cn.com.fentara.android.ai.widget.card.AiAskSalesRankListView

class CarSerialRankEntry(cardItemClickCallback:CardItemClickCallback): BaseCardEntry<CarSerialRankCardData, CarSerialRankCardBlock, CarSerialRankEntry.ViewHolder>() {
    private val cardItemClickCallback : CardItemClickCallback = cardItemClickCallback
    /**
     * ViewHolder is a nested class, not an inner one, so it cannot read the entry's field; the
     * callback has to be passed in here.
     */
    override fun createHolder(binding: ViewAiCardStubBinding): ViewHolder {
        return ViewHolder(binding, cardItemClickCallback)
    }

    class ViewHolder(binding: ViewAiCardStubBinding, cardItemClickCallback: CardItemClickCallback) : CardMarkwonViewHolder<AiAskSalesRankListView, CarSerialRankCardData>(binding) {
        private val cardItemClickCallback: CardItemClickCallback = cardItemClickCallback
        override fun buildView(): AiAskSalesRankListView {
            return AiHelper.applyCardSpace(AiAskSalesRankListView(itemView.context)).apply {
                itemClick = cardItemClickCallback
            }
        }

        override fun cardExpose(data: CarSerialRankCardData) {
            // A null model is treated as an empty list, so firstOrNull yields null and the
            // exposure is tracked with a null id. When models are present, only the first one's
            // serialGroupId is reported.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, (data.model ?: emptyList()).firstOrNull()?.serialGroupId?.toString())
        }

        override fun setDataImpl(data: CarSerialRankCardData) {
            getView()?.bind(data)
        }
    }
}
