/*
 * Renders one dealer row with a title, a price line and two buttons, and sends button taps to a
 * CardItemClickCallback. bind stores the dealer, answer model, series id and card name. The click
 * wrappers built in init read those fields when tapped, so taps before bind do nothing. Each
 * accepted tap first reports an analytics event and then calls the chosen callback method.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.data.entity.CarSerialSaleState
import cn.com.dalbelia.android.browser.databinding.ViewAiCarDealerItemBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.dealer.model.toDealerUiItem
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.video.R

class AiCarDealerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewAiCarDealerItemBinding.inflate(LayoutInflater.from(context), this)
    private var carSerialId: Int? = null
    private var dealer: CarSerialDealer? = null

    private var answerModel: AiSelectionAnswerModel? = null
    private var cardName: String = ""

    /**
     * Gives the row a 4dp rounded background with a half-dp border.
     */
    init {
        UiUtils.allCorner(binding.root, 4f)
        binding.root.background = GradientDrawable().apply {
            cornerRadius = dp2px(4f)
            setStroke(0.5f.dp, context.getColor(R.color.border_color))
        }
        binding.tvPhoneConsult.setOnClickListener(dealerClickListener {
            cardClickListener?.callSalesPhone(answerModel, it, carSerialId)
        })
        binding.tvAskPrice.setOnClickListener(dealerClickListener {
            // The order of branches decides the action. A discount dealer (showType "0") always
            // opens the discount, even when the series is READY_SALE. Otherwise READY_SALE goes to
            // booking a drive, and every other state goes to asking the price.
            when {
                it.showType == "0" -> cardClickListener?.showDealerDiscount(
                    answerModel,
                    it,
                    carSerialId
                )
                it.carSerialSaleState == CarSerialSaleState.READY_SALE -> cardClickListener?.toBookDriver(
                    answerModel,
                    it,
                    carSerialId
                )
                else -> cardClickListener?.toAskPrice(answerModel, it, carSerialId)
            }
        })
    }

    var cardClickListener: CardItemClickCallback? = null

    /**
     * Wraps a dealer action so it runs only after bind. It returns early while answerModel or
     * carSerialId is null. Otherwise it logs the card click with the card name and series id, then
     * passes the current dealer to the action.
     */
    private fun dealerClickListener(onDealerClick: (CarSerialDealer) -> Unit): OnClickListener {
        return OnClickListener {
            if (answerModel == null) {
                return@OnClickListener
            }

            val currentCarSerialId: Int = this.carSerialId ?: return@OnClickListener
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                dalbelia_content_type = cardName,
                dalbelia_element_name = "$cardName-点击",
                dalbelia_series_id = currentCarSerialId.toString()
            )
            dealer?.let(onDealerClick)
        }
    }

    fun bind(
        model: AiSelectionAnswerModel?,
        item: CarSerialDealer,
        carSerialId: Int,
        cardName: String
    ) {
        dealer = item
        this.answerModel = model
        this.carSerialId = carSerialId
        this.cardName = cardName

        // An agentQualification of 1 gives a "4S" prefix and any other value gives the showroom
        // label. A null short name leaves just the prefix, for example "4S·".
        val dealerGradeStr = if (item.agentQualification == 1) "4S" else "展厅"
        val uiItem =
            item.toDealerUiItem(isBookDriver = item.carSerialSaleState == CarSerialSaleState.READY_SALE)
        binding.tvDealerTitle.text = "${dealerGradeStr}·${item.dealerShortName ?: ""}"

        val isShowDiscount = item.showType == "0"
        binding.ivDealerDiscount.isVisible = isShowDiscount
        // showType 为 0 时，showContent 前加小号 ¥ 并显示优惠标签
        // 否则直接显示 showContent
        binding.tvDealerPrice.text =
            if (isShowDiscount) {
                val price = SpannableStringBuilder().apply {
                    val emptyStart = length
                    append('¥')
                    val size12 = AbsoluteSizeSpan(12, true)
                    // INCLUSIVE_EXCLUSIVE over just the ¥ means text appended after it does not
                    // widen the span. So only the symbol is 12dp, and showContent keeps the view's
                    // own text size.
                    setSpan(size12, emptyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(item.showContent)
                }
                SpannedString(price)
            } else {
                item.showContent
            }
        // 有优惠 一律显示 领取优惠
        // 没有优惠，按 CarSerialSaleState 取按钮文案
        binding.tvAskPrice.text =
            if (isShowDiscount) "领取优惠" else uiItem.showAskPriceButtonText
    }
}
