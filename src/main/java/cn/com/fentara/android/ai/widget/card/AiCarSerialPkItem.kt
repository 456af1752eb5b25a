/*
 * Renders one car series inside a comparison card: name, brand logo, a sale-state price line, a
 * guide or presale price and a cover image. Two buttons open the series detail page and its
 * configuration page. bindCarSerialInfo stores the answer model, the series and the card name, and
 * the click handlers read these later, so the buttons do nothing until it has been called. Each
 * handled click calls the callback if one is set and always records a tracking event labelled with
 * the card name plus a suffix.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialPkItemBinding
import cn.com.fentara.android.ai.AiHelper.buildInterceptTouch
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.video.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiCarSerialPkItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewAiCarSerialPkItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays empty until bind and serves as the prefix of the tracking labels.
     */
    private var cardName = ""

    private var carSerialInfo: AppCarSerialInfo? = null
    private var answerModel: AiSelectionAnswerModel? = null
    var itemClick: CardItemClickCallback? = null

    init {
        //  点击查看车系详情
        binding.btnCarInfo.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            toCarSerialPage()
        }
        binding.btnCarInfo.buildInterceptTouch()

        //  点击查看车系参配
        binding.btnCarConfig.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            toCpPage()
        }
        binding.btnCarConfig.buildInterceptTouch()

    }

    /**
     * 跳转到车系详情
     */
    private fun toCarSerialPage() {
        // apply followed by let on the nullable field skips both the navigation and the tracking
        // while no series is bound.
        carSerialInfo.apply {
            val data = this
            data?.let {
                itemClick?.toCarSerialPage(answerModel, data.serialGroupId)
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    this@AiCarSerialPkItem.cardName,
                    this@AiCarSerialPkItem.cardName + "_去看车",
                    data.serialGroupId.toString()
                )
            }
        }
    }

    /**
     * 点击参配
     */
    private fun toCpPage() {
        carSerialInfo.apply {
            val data = this
            data?.let {
                // Unlike the detail click, which sends only the id, this call passes the whole
                // series object.
                itemClick?.toCpPage(answerModel, data)
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    this@AiCarSerialPkItem.cardName,
                    this@AiCarSerialPkItem.cardName + "_参配",
                    data.serialGroupId.toString()
                )
            }
        }
    }

    fun bindCarSerialInfo(answerModel: AiSelectionAnswerModel?, carSerialInfo: AppCarSerialInfo, cardName: String) {
        this.answerModel = answerModel
        this.carSerialInfo = carSerialInfo
        this.cardName = cardName
        //  品牌名 车系名
        binding.tvSerialName.text = carSerialInfo.serialGroupName


        //  品牌图标
        binding.ivBrandLogo.loadImage(carSerialInfo.logo)

        //  车系价格 状态
        val priceColorId = if (carSerialInfo.carSerialState == CarSerialSaleState.STOP_SALE) {
            R.color.secondly_text_color
        } else cn.com.dalbelia.android.browser.R.color.ai_main_text_color

        // A series about to launch shows its newest name with a "coming soon" suffix, a stopped
        // series shows fixed text, and any other state shows the dealer price.
        val priceStr = when (carSerialInfo.carSerialState) {
            CarSerialSaleState.READY_SALE -> "${carSerialInfo.newestSerialName}即将上市"
            CarSerialSaleState.STOP_SALE -> "车系已停售"
            else -> carSerialInfo.dealerPrice
        }
        binding.tvPriceRange.text = priceStr

        // Picks the label template, presale for READY_SALE and guide price otherwise, and
        // sgPriceStr later fills its %s.
        val guidePriceStr = if (carSerialInfo.carSerialState == CarSerialSaleState.READY_SALE) {
            "预售价：%s"
        } else "指导价：%s"
        binding.tvPriceRange.setTextColor(context.getColor(priceColorId))

        //  指导价
        binding.tvGuidePrice.text = String.format(guidePriceStr,carSerialInfo.sgPriceStr)

        //  车系车图
        binding.ivCarCover.loadImage(carSerialInfo.touPic)
    }
}
