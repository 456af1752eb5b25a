/*
 * Shows a row of car videos. The entry hands its callback to each AiCarVideoRowViewHolder, which
 * builds a spaced AiCarVideoRowCard with that callback as itemClick and binds CarVideoRowCardData
 * to it. Exposure is tracked once per video rather than once per card.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarVideoRowCardBlock
import cn.com.fentara.android.ai.markwon.CarVideoRowCardData
import cn.com.fentara.android.ai.widget.card.AiCarVideoRowCard

class CarVideoRowEntry(private val cardItemClickCallback: CardItemClickCallback) : BaseCardEntry<CarVideoRowCardData, CarVideoRowCardBlock, CarVideoRowEntry.AiCarVideoRowViewHolder>() {

    class AiCarVideoRowViewHolder(binding: ViewAiCardStubBinding, cardItemClickCallback: CardItemClickCallback) : CardMarkwonViewHolder<AiCarVideoRowCard, CarVideoRowCardData>(binding) {

        private val cardItemClickCallback : CardItemClickCallback = cardItemClickCallback
        override fun buildView(): AiCarVideoRowCard {
            return AiHelper.applyCardSpace(AiCarVideoRowCard(itemView.context)).apply {
                itemClick = cardItemClickCallback
            }
        }

        override fun setDataImpl(data: CarVideoRowCardData) {
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarVideoRowCardData) {
            // One exposure event is sent for each video, and all of them share data.cardName. For
            // example, three videos give three calls, each with its own articleId, while an empty
            // list sends nothing.
            for (video in data.videos){
                AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(data.cardName, dalbelia_content_id = video.articleId.toString())
            }
        }
    }

    /**
     * Every holder receives the same callback instance held by this entry.
     */
    override fun createHolder(binding: ViewAiCardStubBinding): AiCarVideoRowViewHolder {
        return AiCarVideoRowViewHolder(binding, cardItemClickCallback)
    }
}
