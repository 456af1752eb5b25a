/*
 * Shows a car serial summary card and sends its three tap targets to the host callback. bind
 * stores the card data, and every click handler reads it at tap time, so taps do nothing until
 * bind has run. Each tap first asks itemClick to navigate, then sends an analytics event. That
 * event carries the card name with a per-target suffix and the serialGroupId as text. The
 * background follows the isNewPower flag, while the price line's text and colour follow the sale
 * state.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialCardBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialInfoCardData
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

class AiCarSerialCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout to this view as soon as it is constructed.
     */
    private val binding = ViewAiCarSerialCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until bind runs, and while it is null every click handler skips both navigation
     * and tracking.
     */
    private var carSerialCardData: CarSerialInfoCardData? = null
    /**
     * If this is left null, taps still send analytics but do not navigate.
     */
    var itemClick: CardItemClickCallback? = null

    init {
        UiUtils.allCorner(this, 4f)
        binding.btnCarInfo.setOnClickListener {
            toCarSerialPage(false)
        }
        AiHelper.buildInterceptTouch(binding.btnCarInfo)
        // The car image and the info button open the same page, and the boolean only picks the
        // analytics label.
        binding.ivCar.setOnClickListener {
            toCarSerialPage(true)
        }
        AiHelper.buildInterceptTouch(binding.ivCar)
        binding.btnCarConfig.setOnClickListener {
            toCpPage()
        }
        AiHelper.buildInterceptTouch(binding.btnCarConfig)
    }

    /**
     * Unlike the serial-page path, this passes the whole info object to the callback rather than
     * only the serialGroupId.
     */
    private fun toCpPage() {
        carSerialCardData?.let {
            itemClick?.toCpPage(it.belongModel, it.info)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                it.cardName,
                "${it.cardName}_参配",
                it.info.serialGroupId.toString()
            )
        }
    }

    private fun toCarSerialPage(cardClick: Boolean) {
        carSerialCardData?.let {
            itemClick?.toCarSerialPage(it.belongModel, it.info.serialGroupId)
            trackClick(it, cardClick)
        }
    }

    /**
     * When cardClick is true the event is labelled as an image tap, and when false as the
     * info-button tap.
     */
    private fun trackClick(it: CarSerialInfoCardData, cardClick: Boolean) {
        AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
            it.cardName,
            if (cardClick) "${it.cardName}_点击" else "${it.cardName}_去看车",
            it.info.serialGroupId.toString()
        )
    }

    fun bind(cardData: CarSerialInfoCardData) {
        this.carSerialCardData = cardData
        val info = cardData.info
        // Only two backgrounds exist, chosen by isNewPower alone.
        val bgRes = if (info.isNewPower) R.drawable.img_ai_card_serial_nev_bg else R.drawable.img_ai_card_serial_oil_bg
        binding.root.setBackgroundResource(bgRes)
        binding.tvSerialName.text = info.serialGroupName
        binding.ivBrandLogo.loadImage(info.logo)
        val ctx = context
        // Only STOP_SALE gets the secondary colour, which comes from another module's resources;
        // every other state uses the main text colour.
        val priceTextColor = if (info.carSerialState == CarSerialSaleState.STOP_SALE) cn.com.fentara.video.R.color.secondly_text_color else R.color.ai_main_text_color
        // STOP_SALE and READY_SALE replace the price with a status line, and every other state
        // shows dealerPrice.
        binding.tvPriceRange.text = when (info.carSerialState) {
            CarSerialSaleState.STOP_SALE -> "车系已停售"
            CarSerialSaleState.READY_SALE -> "${info.newestSerialName}即将上市"
            else -> info.dealerPrice
        }
        binding.tvPriceRange.setTextColor(ctx.getColor(priceTextColor))
        // sgPriceStr fills the %s in both labels, so for example READY_SALE puts it after the
        // pre-sale label.
        val priceLabel = if (info.carSerialState == CarSerialSaleState.READY_SALE) "预售价：%s" else "指导价：%s"
        binding.tvGuidePrice.text = String.format(priceLabel, info.sgPriceStr)
        binding.ivCar.loadImage(info.touPic)
        // A missing policy or blank text hides the tag, and since visibility is set on every bind,
        // a rebound card drops an earlier tag.
        val gzsPolicy = info.gzsPolicy?.text ?: ""
        binding.tvGzs.isVisible = gzsPolicy.isNotBlank()
        if (gzsPolicy.isNotBlank()) {
            binding.tvGzs.text = gzsPolicy
        }
    }


}
