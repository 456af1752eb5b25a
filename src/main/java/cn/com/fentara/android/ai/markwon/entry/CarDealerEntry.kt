/*
 * Displays dealer card blocks: the entry forwards its click callback to every AiDealerViewHolder
 * it creates, and each holder builds an AiCarDealerCard carrying that callback. Each holder binds
 * dealer data into its card and reports exposure with the card name and carSerialId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarDealerCardBlock
import cn.com.fentara.android.ai.markwon.CarDealerCardData
import cn.com.fentara.android.ai.widget.card.AiCarDealerCard

/**
 *Desc 经销商卡片
 */
class CarDealerEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarDealerCardData, CarDealerCardBlock, CarDealerEntry.AiDealerViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiDealerViewHolder {
        // Every holder made by this entry shares the same callback instance.
        return AiDealerViewHolder(binding, cardItemClickCallback)
    }

    class AiDealerViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarDealerCard, CarDealerCardData>(binding) {
        override fun buildView(): AiCarDealerCard {
            // The as cast throws ClassCastException if applyCardSpace returns anything but an
            // AiCarDealerCard.
            val view = AiHelper.applyCardSpace(AiCarDealerCard(itemView.context)) as AiCarDealerCard
            view.itemClick = cardItemClickCallback
            return view
        }

        override fun setDataImpl(data: CarDealerCardData) {
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarDealerCardData) {
            // carSerialId is converted to text; if it were null, the text sent would be "null".
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, data.model.carSerialId.toString())
        }
    }
}
