/*
 * Shows car-series image card blocks: each holder gets the entry's click callback and builds an
 * AiImageCard wired to it. The holder binds image data together with the row's label, which
 * BaseCardEntry.bindHolder assigns before handing the data over. Exposure is tracked with the card
 * name and serialGroupId.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarImagesCardData
import cn.com.fentara.android.ai.markwon.CarSerialImagesBlock
import cn.com.fentara.android.ai.widget.card.AiImageCard

/**
 *Desc 车系图片
 */
class CarImageEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarImagesCardData, CarSerialImagesBlock, CarImageEntry.AiImageViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): AiImageViewHolder {
        return AiImageViewHolder(binding, cardItemClickCallback)
    }

    class AiImageViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiImageCard, CarImagesCardData>(binding) {
        override fun buildView(): AiImageCard {
            // The as cast fails with ClassCastException unless applyCardSpace returns an
            // AiImageCard.
            val view = AiHelper.applyCardSpace(AiImageCard(itemView.context)) as AiImageCard
            view.itemClick = cardItemClickCallback
            return view
        }

        override fun setDataImpl(data: CarImagesCardData) {
            // Only this card also receives label, the same string bindHolder passed to setData for
            // this node.
            getView()?.bind(data,label)
        }

        override fun cardExpose(data: CarImagesCardData) {
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, data.model.serialGroupId.toString())
        }
    }
}
