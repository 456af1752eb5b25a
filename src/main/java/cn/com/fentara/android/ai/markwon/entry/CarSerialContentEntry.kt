/*
 * Renders a car-series content card inside a markdown-driven card list and reports which of its
 * recommendations were shown. The entry turns a stub binding into a view holder and hands every
 * holder the same CardItemClickCallback it was built with. The holder builds an
 * AiCarSerialContentCard with that callback set and binds card data into it. Its exposure step
 * sends one tracking event per leading recommendation.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialContentCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialContentCardData
import cn.com.fentara.android.ai.widget.card.AiCarSerialContentCard

class CarSerialContentEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarSerialContentCardData, CarSerialContentCardBlock, CarSerialContentEntry.CarSerialContentViewHolder>() {


    override fun createHolder(binding: ViewAiCardStubBinding): CarSerialContentViewHolder {
        return CarSerialContentViewHolder(binding, cardItemClickCallback)
    }

    class CarSerialContentViewHolder(
        binding: ViewAiCardStubBinding,
        private val cardItemClickCallback: CardItemClickCallback
    ) : CardMarkwonViewHolder<AiCarSerialContentCard, CarSerialContentCardData>(binding) {
        override fun buildView(): AiCarSerialContentCard {
            // applyCardSpace wraps the freshly created card first, and apply then sets itemClick
            // on the returned card, so buildView yields a card that already forwards clicks to the
            // shared callback.
            return AiHelper.applyCardSpace(AiCarSerialContentCard(itemView.context)).apply {
                this.itemClick = cardItemClickCallback
            }
        }

        override fun setDataImpl(data: CarSerialContentCardData) {
            // When getView() returns null the data is silently skipped, so a bind before the view
            // exists has no effect.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarSerialContentCardData) {
            // Null entries are dropped before take(2), so only the first two real recommendations
            // are reported, for example [a, null, b, c] reports a and b; a null list sends
            // nothing, and the second tracking argument is left null.
            data.model.recommendList?.filterNotNull()?.take(2)?.forEach { model ->
                AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                    data.cardName, null, model.articleId.toString()
                )
            }
        }

    }
}
