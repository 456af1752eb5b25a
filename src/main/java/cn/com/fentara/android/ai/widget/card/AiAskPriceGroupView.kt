/*
 * Shows a monthly retail-sales card for one car series: the month's volume, the change from the
 * previous month with an arrow and a colour, the series' rank in its class, and a half-year chart.
 * init gives priceLayout and rankTv one listener, which tracks the tap and opens a fixed hot-sell
 * URL using the card stored by bind. bind writes the views only when halfYearStatistics has an
 * entry for the model's month.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiPriceGroupBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialSalesCardData
import kotlin.math.abs

class AiAskPriceGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewAiPriceGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by the click listener at tap time; a tap before bind is ignored.
     */
    private var data: CarSerialSalesCardData? = null

    var itemClick: CardItemClickCallback? = null

    init {
        // One listener is shared by both views, so both send the same label and open the same URL.
        val click = OnClickListener {
            val d = this.data
            if (d != null) {
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    d.cardName,
                    d.cardName + "-点击",
                    d.model?.serialGroupId.toString()
                )
                itemClick?.jumpUrl(d.belongModel, "pcautobrowser://findCar-hot-sell/")
            }
        }
        binding.priceLayout.setOnClickListener(click)
        binding.rankTv.setOnClickListener(click)
        AiHelper.buildInterceptTouch(binding.priceLayout)
        AiHelper.buildInterceptTouch(binding.rankTv)
    }

    fun bind(data: CarSerialSalesCardData) {
        this.data = data
        // The body runs for each entry whose month equals model.month, and a null month becomes
        // -1. When no entry matches, the views keep whatever they showed before. Repeated matches
        // rewrite the same values, because the writes use model and not the entry.
        data.model?.let { model ->
            model.halfYearStatistics?.forEach { half ->
                if (half.month == (model.month ?: -1)) {
                    binding.title.text = "${model.year}年${model.month}月 零售销量"
                    binding.price1.text = model.salesVolume?.toString()
                    binding.price2.text = "较上月"
                    // The sign of total picks the style: 35 shows an up arrow and orange "35", and
                    // -120 shows a down arrow and green "120".
                    val monthly = model.total ?: 0
                    if (monthly > 0) {
                        binding.price3.visibility = View.VISIBLE
                        binding.price3.setImageResource(R.drawable.ic_ai_price_up)
                        binding.price4.setTextColor(Color.parseColor("#FF6400"))
                        binding.price4.text = abs(monthly).toString()
                    } else if (monthly < 0) {
                        binding.price3.visibility = View.VISIBLE
                        binding.price3.setImageResource(R.drawable.ic_ai_price_down)
                        binding.price4.setTextColor(Color.parseColor("#10BA75"))
                        binding.price4.text = abs(monthly).toString()
                    } else {
                        // INVISIBLE keeps the arrow's space, so the text around it does not shift.
                        binding.price3.visibility = View.INVISIBLE
                        binding.price4.text = ""
                    }

                    if (model.rank != null) {
                        binding.price5.text = "${model.cheliangjibie}第"
                        binding.price6.text = "${model.rank}"
                        binding.price7.text = "名"
                    } else {
                        binding.price5.text = ""
                        binding.price6.text = ""
                        binding.price7.text = ""
                    }
                    binding.priceChart.setData(model)
                    // The list is not empty here because an entry matched, so the chart is hidden
                    // only when there is exactly one month of data.
                    binding.priceChart.visibility = if (model.halfYearStatistics.size <= 1) View.GONE else View.VISIBLE
                }
            }
        }
    }

}
