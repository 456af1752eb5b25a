/*
 * Base holder for card blocks in a Markwon-rendered list; subclasses build the card view, bind
 * data and report exposure. setData builds the view and adds it to the stub container only on the
 * first valid data, reporting exposure only then. It rebinds only when the data changes, and reset
 * removes the view so the next valid data builds a fresh one.
 */
package cn.com.fentara.android.ai.adapter

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.AiLabel
import cn.com.fentara.android.ai.markwon.CardData
import io.noties.markwon.recycler.MarkwonAdapter

abstract class CardMarkwonViewHolder<V : View, Data : CardData>(
    protected val binding: ViewAiCardStubBinding,
) : MarkwonAdapter.Holder(binding.root) {
    private var data: Data? = null
    open var label: String = ""
    private var view: V? = null

    abstract fun buildView(): V
    abstract fun setDataImpl(data: Data)
    abstract fun cardExpose(data: Data)

    fun reset() {
        data = null
        val view = this.view
        if (view != null) {
            binding.cardStub.removeView(view)
        }
        this.view = null
    }

    open fun getCardName(data: Data, label: String): String =
        AiLabel.getCardNameFromLabelType(label)

    fun setData(data: Data?, label: String) {
        if (data == null || !data.canShowData()) {
            reset()
            return
        }

        // The card name is written onto the data on every valid call, even when the view already
        // exists.
        data.cardName = getCardName(data, label)

        if(view == null) {
            view = buildView()
            binding.cardStub.addView(view)
            cardExpose(data)
        }

        // Uses equals, so equal data skips rebinding.
        if(this.data != data) {
            setDataImpl(data)
        }

        this.data = data
    }

    fun getData(): Data? = data
    fun getView(): V? = view
}
