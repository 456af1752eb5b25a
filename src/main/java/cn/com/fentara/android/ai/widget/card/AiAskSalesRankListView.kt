/*
 * Shows a ranked sales list of car series, with one row per entry giving its rank, name, price,
 * sales total and image. The whole card is one tap target: it tracks the tap with the first
 * entry's serial id and opens a fixed hot-sell URL. bind stores the card and rebuilds the rows.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewAiSalesRankItemBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiSalesRankListBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialRankCardData
import com.bumptech.glide.Glide

class AiAskSalesRankListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewAiSalesRankListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by the root's click listener at tap time, so taps before bind are ignored.
     */
    private var data: CarSerialRankCardData? = null

    var itemClick: CardItemClickCallback? = null

    init {
        // The whole card is one tap target; the rows get no listeners of their own.
        AiHelper.buildInterceptTouch(binding.root)
        binding.root.setOnClickListener {
            val d = this.data
            if (d != null) {
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    d.cardName,
                    d.cardName + "-点击",
                    d.model?.firstOrNull()?.serialGroupId?.toString()
                )
                itemClick?.jumpUrl(d.belongModel, "pcautobrowser://findCar-hot-sell/")
            }
        }
    }

    fun bind(data: CarSerialRankCardData) {
        this.data = data
        // removeAllViews is inside this block, so a null model keeps the previous rows on screen.
        data.model?.let { items ->
            binding.list.removeAllViews()
            items.forEach { carData ->
                val itemBinding = ViewAiSalesRankItemBinding.inflate(LayoutInflater.from(context), this, false)
                itemBinding.rank.text = carData.rank.toString()
                itemBinding.brand.text = carData.serialGroupName
                itemBinding.price.text = carData.price
                itemBinding.sales.text = carData.total.toString()
                Glide.with(context).load(carData.pictureUrl).into(itemBinding.icon)
                binding.list.addView(itemBinding.root)
            }
        }
    }
}
