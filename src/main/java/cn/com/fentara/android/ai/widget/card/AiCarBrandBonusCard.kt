/*
 * Shows a brand bonus card made of two AiCarBrandBonusItem rows, a subsidy row and a store
 * red-packet row, chosen by model.displayType. The init block builds the two-tone title and gives
 * both rows one shared click listener. bind stores the data that this listener reads later, so
 * either row jumps to the same model.appUrl and logs the same tracking event.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarBrandBonusCardBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarBrandBonusCardData

class AiCarBrandBonusCard
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ViewAiCarBrandBonusCardBinding.inflate(LayoutInflater.from(context), this)

    private var data: CarBrandBonusCardData? = null

    var itemClick: CardItemClickCallback? = null

    init {
        // Reads data at click time, so a click before bind is ignored and a click after a rebind
        // uses the newest model.
        val clickListener = OnClickListener {
            this.data?.let { carBrandBonusCardData ->
                val url = carBrandBonusCardData.model.appUrl

                itemClick?.jumpUrl(carBrandBonusCardData.belongModel, url)

                // 神策
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    carBrandBonusCardData.cardName,
                    carBrandBonusCardData.cardName + "_" + "立即领取",
                    carBrandBonusCardData.model.driveSgId.toString()
                )
            }
        }
        // Only the first segment gets the main text color; the appended part keeps the view's
        // default color.
        binding.tvTitle.text = buildSpannedString {
            val color = context.getColor(R.color.ai_main_text_color)
            inSpans(ForegroundColorSpan(color)) {
                append("购车补贴")
            }
            append("·试驾红包")
        }

        binding.itemAmount.setGetDiscountClick(clickListener)
        binding.itemRedPocket.setGetDiscountClick(clickListener)
    }

    fun bind(data: CarBrandBonusCardData) {
        this.data = data
        val model = data.model
        // Type 2 shows both rows, 3 only the subsidy row and 4 only the red-packet row, while any
        // other value hides both.
        val displayTypes = setOf(2, 3)
        val brandName = model.brandName.orEmpty()
        binding.itemAmount.apply {
            val showCarSub = data.model.displayType in displayTypes
            val bonusTitle = "太平洋购车补贴·$brandName"
            val bonusPrice = buildPrice(model.brandSubsidy)
            isVisible = showCarSub
            // A hidden row is not rebound, so it keeps the text from any earlier bind.
            if (showCarSub) {
                bind(bonusTitle, bonusPrice)
            }
        }

        val redBonusDisplayTypes = setOf(2, 4)
        binding.itemRedPocket.apply {
            val showRedBonus = data.model.displayType in redBonusDisplayTypes
            val title = "太平洋到店红包·$brandName"
            val bonusPrice = buildPrice(model.driveBonus)

            isVisible = showRedBonus
            if (showRedBonus) {
                bind(title, bonusPrice, "最高（到店即享）")
            }
        }
    }

    // Null or blank becomes "" with no sign. Otherwise the string is prefixed as given, so "500"
    // gives "¥500".
    private fun buildPrice(price: String?): String {
        return if (price.isNullOrBlank()) {
            ""
        } else {
            "¥$price"
        }
    }
}
