/*
 * Shows brand-level bonus card blocks through an AiCarBrandBonusCard: the entry passes its click
 * callback into each holder, and the holder attaches it to the card view it builds. The holder
 * binds incoming CarBrandBonusCardData into that view and tracks exposure keyed by the model's
 * driveSgId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarBrandBonusCardBlock
import cn.com.fentara.android.ai.markwon.CarBrandBonusCardData
import cn.com.fentara.android.ai.widget.card.AiCarBrandBonusCard

/**
 *Desc 车系优惠
 */
class CarBrandBonusEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarBrandBonusCardData, CarBrandBonusCardBlock, CarBrandBonusEntry.CarBrandBonusViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): CarBrandBonusViewHolder {
        return CarBrandBonusViewHolder(binding, cardItemClickCallback)
    }

    class CarBrandBonusViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarBrandBonusCard, CarBrandBonusCardData>(binding) {
        override fun buildView(): AiCarBrandBonusCard {
            // applyCardSpace's result is cast back with as, which throws ClassCastException unless
            // it is an AiCarBrandBonusCard.
            val view = AiHelper.applyCardSpace(AiCarBrandBonusCard(itemView.context)) as AiCarBrandBonusCard
            view.itemClick = cardItemClickCallback
            return view
        }

        override fun setDataImpl(data: CarBrandBonusCardData) {
            // The safe call skips binding while no card view is available.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarBrandBonusCardData) {
            // In this card the exposure id comes from driveSgId; the sibling cards use sgId,
            // carSerialId or serialGroupId instead.
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, data.model.driveSgId.toString())
        }
    }
}
