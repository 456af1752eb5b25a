/*
 * Renders a car bonus policy card from CarBonusPolicyCardData. bind stores the data and fills in
 * the location, cover image, name, dealer price, three subsidy lines, a total amount and an
 * activity period. The discount button's click handler later reads that stored data, hands the
 * bonus collection to itemClick and records a tracking event, so clicks before the first bind do
 * nothing. All amounts go through toPriceString, and buildAmountText turns an empty result into a
 * hidden line.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarBonusPolicyCardBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarBonusPolicyCardData
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.personal.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class AiCarBonusPolicyCard
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ViewAiCarBonusPolicyCardBinding.inflate(LayoutInflater.from(context), this)

    // Last bound data. The click handler reads it at click time instead of capturing it at bind
    // time, so rebinding changes what a click sends.
    private var data: CarBonusPolicyCardData? = null
    // Month.day pattern, for example 03.15, shared by both dates in bind.
    private val timeFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
    private val rmbChar = '¥'

    var itemClick: CardItemClickCallback? = null

    init {
        setBackgroundResource(R.drawable.shape_ai_discount_bg)
        binding.ivDiscountButton.setOnClickListener {
            showBuyCarSubsidyDialog()
        }

        AiHelper.buildInterceptTouch(binding.ivDiscountButton)
    }

    private fun showBuyCarSubsidyDialog() {
        this.data?.let { sameCityDrivingBonusData ->
            val collectData = sameCityDrivingBonusData.bonusCollect
            // Passes the data's belongModel and bonusCollect. If itemClick is unset nothing is
            // shown, but the tracking call below still runs.
            itemClick?.showBuyCarSubsidyDialog(sameCityDrivingBonusData.belongModel, collectData)

            // 神策
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                sameCityDrivingBonusData.cardName,
                sameCityDrivingBonusData.cardName + "_" + "立享优惠",
                sameCityDrivingBonusData.model.sgId.toString()
            )
        }
    }

    fun bind(data: CarBonusPolicyCardData) {
        this.data = data
        val model = data.model
        // 設置城市名字
        val cityName = model.city ?: LocationHelper.getSelectedCityName().orEmpty()
        // A name longer than three characters, such as one of five, becomes its first three
        // characters plus "...". A name of three or fewer is shown whole.
        val subCityName = if (cityName.length > 3) {
            // 截取前三个字符，并加上三个点
            cityName.substring(0, 3) + "..."
        } else {
            // 城市名字不超过三个字符时，直接显示完整的城市名字
            cityName
        }
        binding.tvLocation.text = String.format("%s 优惠政策", subCityName)
        // A blank city hides the label even though the formatted text itself is never blank.
        binding.tvLocation.isVisible = subCityName.isNotBlank()

        // 設置圖片
        val photo = if (model.touPic.isNullOrEmpty()) {
            model.sgPic.orEmpty()
        } else {
            model.touPic
        }
        binding.ivCarCover.loadImage(photo)

        // 設置標題
        val sgName = model.sgName.orEmpty()
        binding.tvPolicyName.text = sgName

        //設置價格
        val dealerPrice = model.dealerPrice.orEmpty()
        val priceStr = if (dealerPrice.isBlank()) "暂无报价" else dealerPrice
        // Uses the same blank test as priceStr, so the fallback text always gets the secondary
        // color and a real price gets the main color.
        val priceColorRes = if (dealerPrice.isBlank()) {
            cn.com.fentara.video.R.color.secondly_text_color
        } else {
            R.color.ai_main_text_color
        }
        binding.tvCarPriceRange.setTextColor(context.getColor(priceColorRes))
        binding.tvCarPriceRange.text = priceStr

        //設置政策信息
        val platformSubStr = buildAmountText("平台补贴", model.platformAmount)
        binding.tvPlatformAmount.text = platformSubStr
        binding.tvPlatformAmount.isVisible = platformSubStr.isNotBlank()

        val governmentSubStr = buildAmountText("政府补贴", model.govItemAmount)
        binding.tvGovernmentAmount.text = governmentSubStr
        binding.tvGovernmentAmount.isVisible = governmentSubStr.isNotBlank()

        val dealerSubStr = buildAmountText("经销商补贴", model.dealerAmount)
        binding.tvDealerAmount.text = dealerSubStr
        binding.tvDealerAmount.isVisible = dealerSubStr.isNotBlank()

        // Unlike the subsidy lines, a null or zero sum is not hidden, and the label then shows
        // only the currency sign.
        val sumAmountStr = toPriceString(model.sumAmount)
        val sumPriceText = SpannableStringBuilder().apply {
            val head = AbsoluteSizeSpan(DisplayUtils.sp2px(10f))
            val headStart = length
            append(rmbChar)
            // The span covers just the currency sign. INCLUSIVE_EXCLUSIVE keeps the amount
            // appended next outside it, so the amount shows at the view's normal size.
            setSpan(head, headStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//前缀小尺寸

            append(sumAmountStr)
        }
        binding.tvSumAmount.text = SpannedString(sumPriceText)

        //設置時間

        runCatching {
            val startTime = timeFormat.format(model.startAt) ?: ""
            val endTime = timeFormat.format(model.endAt) ?: ""
            if (startTime.isNotBlank() && endTime.isNotBlank()) {
                binding.tvDiscountTime.text = String.format("活动时间：%s-%s", startTime, endTime)
            }
        }
    }


    private fun buildAmountText(title: String, price: Double?): CharSequence {
        val text = "${toPriceString(price)}"
        if (text.isBlank()) {
            return ""
        }

        // For example, title "平台补贴" with 5000.0 gives "平台补贴 ¥5000".
        return "$title ${rmbChar}${text}"
    }

    // Null and zero both map to "", so callers can treat blank as missing. Other values are
    // truncated toward zero, so 12999.9 gives "12999".
    private fun toPriceString(price: Double?): String {
        return if (price == null || price == 0.0) {
            ""
        } else {
            price.toInt().toString()
        }
    }
}
