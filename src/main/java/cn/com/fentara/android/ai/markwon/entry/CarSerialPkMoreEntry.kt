/*
 * Renders a list of further car-series comparisons in a markdown card list and reports its
 * exposure. The entry builds view holders that share the entry's click callback. Each holder
 * creates an AiAskCarsVSListView wired to that callback and forwards bound data to it. Exposure
 * reporting sends one event per call, identified by the first listed model's series group when one
 * exists.
 */
package cn.com.fentara.android.ai.markwon.entry

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.CarSerialMorePkCardBlock
import cn.com.fentara.android.ai.markwon.CarSerialMorePkCardData
import cn.com.fentara.android.ai.widget.card.AiAskCarsVSListView

class CarSerialPkMoreEntry(private val cardItemClickCallback: CardItemClickCallback) :
    BaseCardEntry<CarSerialMorePkCardData, CarSerialMorePkCardBlock, CarSerialPkMoreEntry.ViewHolder>() {

    override fun createHolder(binding: ViewAiCardStubBinding): ViewHolder {
        return ViewHolder(binding, cardItemClickCallback)
    }

    class ViewHolder(binding: ViewAiCardStubBinding, private val cardItemClickCallback: CardItemClickCallback) :
        CardMarkwonViewHolder<AiAskCarsVSListView, CarSerialMorePkCardData>(binding) {

        override fun buildView(): AiAskCarsVSListView =
            AiHelper.applyCardSpace(AiAskCarsVSListView(itemView.context)).apply {
                itemClick = cardItemClickCallback
            }

        override fun setDataImpl(data: CarSerialMorePkCardData) {
            // Nothing is bound while getView() returns null.
            getView()?.bind(data)
        }

        override fun cardExpose(data: CarSerialMorePkCardData) {
            // firstOrNull gives null both when model is null and when it is an empty list, so
            // neither case throws.
            val model = data.model?.firstOrNull()
            // The event is still sent when no model exists; in that case the group id argument is
            // null rather than the text "null".
            AiSensorHelper.trackDalbeLiaAIExpertContentCardExposure(
                data.cardName,
                model?.serialGroupId?.toString()
            )
        }
    }

}
