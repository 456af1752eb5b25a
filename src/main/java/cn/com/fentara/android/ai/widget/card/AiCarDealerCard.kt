/*
 * Shows up to two dealer items side by side: bind gives the first dealer to the left item and the
 * second to the right, hides a slot whose dealer is missing, and shows no dealers past the second.
 * The itemClick setter forwards the same callback to both items, so it works whether it is set
 * before or after bind.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.ViewAiCarDealerCardBinding
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarDealerCardData

class AiCarDealerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        ViewAiCarDealerCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept in step with both child items, so both items' buttons report to this one callback.
     */
    var itemClick: CardItemClickCallback? = null
        set(value) {
            binding.left.cardClickListener = value
            binding.right.cardClickListener = value
            field = value
        }

    private var data: CarDealerCardData? = null

    fun bind(item: CarDealerCardData) {
        this.data = item
        val dealers = item.model.dealers
        val carSerialId = item.model.carSerialId
        val dealer1 = dealers.firstOrNull()
        binding.left.isVisible = dealer1 != null
        if (dealer1 != null) {
            binding.left.bind(item.belongModel, dealer1, carSerialId, item.cardName)
        }
        val dealer2 = dealers.getOrNull(1)
        binding.right.isVisible = dealer2 != null
        if (dealer2 != null) {
            binding.right.bind(item.belongModel, dealer2, carSerialId, item.cardName)
        }
    }
}
