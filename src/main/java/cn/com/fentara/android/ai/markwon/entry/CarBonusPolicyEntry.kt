/*
 * Renders bonus-policy card blocks: the entry hands every holder it creates the click callback it
 * was built with, and the holder builds an AiCarBonusPolicyCard wired to that callback. The holder
 * binds card data into that view and reports exposure with the card name and the model's sgId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarBonusPolicyCardBlock
import cn.com.fentara.android.ai.markwon.CarBonusPolicyCardData
import cn.com.fentara.android.ai.widget.card.AiCarBonusPolicyCard

/**
 *Desc 优惠政策的卡片
 */
class CarBonusPolicyEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarBonusPolicyCardData, CarBonusPolicyCardBlock, CarBonusPolicyEntry.CarBonusPolicyViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): CarBonusPolicyViewHolder {
        return CarBonusPolicyViewHolder(binding, cardItemClickCallback)
    }

    class CarBonusPolicyViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarBonusPolicyCard, CarBonusPolicyCardData>(binding) {
        override fun buildView(): AiCarBonusPolicyCard {
            // The as cast requires applyCardSpace to return an AiCarBonusPolicyCard; any other
            // type throws ClassCastException.
            val view = AiHelper.applyCardSpace(AiCarBonusPolicyCard(itemView.context)) as AiCarBonusPolicyCard
            view.itemClick = cardItemClickCallback
            return view
        }

        override fun setDataImpl(data: CarBonusPolicyCardData) {
            // If getView() returns null, the data is not bound.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarBonusPolicyCardData) {
            // sgId is turned into text, so if it is null Kotlin's toString sends the text "null".
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, data.model.sgId.toString())
        }
    }
}
