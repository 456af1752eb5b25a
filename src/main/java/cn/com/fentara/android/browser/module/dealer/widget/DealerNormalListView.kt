/*
 * Renders one dealer row from a DealerUiItem and turns taps on its parts into calls on
 * DealerListItemClickListener. The init block inflates the layout, then points the root and six
 * child views at one shared click handler. setData stores the item in the inherited field, which
 * the handler reads later, and shows or hides each section. Most sections are keyed on whether
 * their text is blank. The rest use boolean flags. Clicks before setData do nothing.
 */
package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cn.com.dalbelia.android.browser.databinding.ItemDealerNormalBinding
import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DealerNormalListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseDealerListview(context, attrs) {

    /**
     * The binding is inflated with attachToParent true, so the layout root becomes a child of this
     * view.
     */
    private val binding: ItemDealerNormalBinding

    init {
        binding = ItemDealerNormalBinding.inflate(LayoutInflater.from(context), this, true)
        // A single handler dispatches by view identity. Only binding.root reaches the else branch,
        // which opens the dealer detail.
        val onClickListener = OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val ctx = it.context
            // This returns when no item is bound yet or the item's dealer is null.
            val dealer = this.item?.dealer ?: return@OnClickListener
            when (it) {
                binding.dealerAddressText -> listener?.openDealerMap(ctx, dealer, position)
                // A live tap is forwarded only when liveDealer is non-null. This check is separate
                // from hasLive, which controls whether the view is visible.
                binding.liveView -> if (dealer.liveDealer != null) listener?.openLive(
                    ctx, dealer, position
                )
                binding.dealerDiscountView -> listener?.showDealerDiscount(ctx, dealer, position)
                binding.contactSales -> listener?.contactSales(ctx, dealer, position)
                binding.phoneContact -> listener?.callSalesPhone(ctx, dealer, position)
                binding.askPrice -> listener?.toAskPrice(ctx, dealer, position)
                else -> listener?.toDealerDetail(ctx, dealer, position)
            }
        }
        UiUtils.allCorner(binding.root, 8F)
        // Children with their own listeners consume their taps. Taps anywhere else in the row fall
        // to the root and go to the detail page.
        binding.root.setOnClickListener(onClickListener)
        binding.dealerAddressText.setOnClickListener(onClickListener)
        binding.phoneContact.setOnClickListener(onClickListener)
        binding.liveView.setOnClickListener(onClickListener)
        binding.dealerDiscountView.setOnClickListener(onClickListener)
        binding.askPrice.setOnClickListener(onClickListener)
        binding.contactSales.setOnClickListener(onClickListener)
    }

    override fun setData(dealer: DealerUiItem) {
        item = dealer
        val isOnlineStore = dealer.isOnlineStore
        binding.isOnline.visibility = if (isOnlineStore) VISIBLE else GONE
        //名称
        val dealerName = dealer.showDealerName
        binding.dealerName.text = dealerName
        //价格
        val showDealerPrice = dealer.showDealerPrice
        if (showDealerPrice.isNotBlank()) binding.dealerPrice.text = showDealerPrice
        //显示评分
        val dealerScore = dealer.stars > 0F
        binding.modelDealerScoreRating.visibility = if (dealerScore) VISIBLE else GONE
        binding.modelDealerScore.visibility = if (dealerScore) VISIBLE else GONE
        if (dealerScore) {
            binding.modelDealerScoreRating.rating = dealer.stars
            // Float.toString keeps one decimal for whole numbers, so 4F shows as "4.0分".
            binding.modelDealerScore.text = String.format("%s分", dealer.stars.toString())
        }
        //显示优惠
        val showMaxDiscount = dealer.showMaxDiscount
        val dealerDiscount = showMaxDiscount.isNotBlank()
            binding.modelDiscount.visibility =
                if (dealerDiscount) VISIBLE else GONE
            if (dealerDiscount) binding.modelDiscount.text = showMaxDiscount
        //地址
        val showAddress = dealer.showAddress
        val dealerAddress = showAddress.isNotBlank()
        binding.dealerAddressText.visibility = if (dealerAddress) VISIBLE else GONE
        if (dealerAddress) binding.dealerAddressText.text = dealer.showAddress
        //城市

        val showSalesArea = dealer.showSalesArea
        val dealerCity = showSalesArea.isNotBlank()
        binding.dealerCity.visibility = if (dealerCity) VISIBLE else GONE
        if (dealerCity) binding.dealerCity.text = showSalesArea
        //车型

        val showCarNumText = dealer.showCarNumText
        val dealerCarsNum = showCarNumText.isNotBlank()
        binding.dealerCarsNum.visibility = if (dealerCarsNum) VISIBLE else GONE
        if (dealerCarsNum) binding.dealerCarsNum.text = showCarNumText

        //显示优惠
        val showDealerNewsTitle = dealer.showDealerNewsTitle
        val showGetDiscountButton = dealer.showGetDiscountButton
        val isNtwsMsg = showDealerNewsTitle.isNotBlank()
        // The discount strip depends on the news title. The get text and icon are updated only
        // while the strip is shown.
        binding.dealerDiscountView.visibility = if (isNtwsMsg) VISIBLE else GONE
        if (isNtwsMsg) {
            binding.dealerDiscountTitle.text = showDealerNewsTitle
            binding.dealerDiscountGetText.visibility = if (showGetDiscountButton) VISIBLE else GONE
            binding.dealerDiscountGetIcon.visibility = if (showGetDiscountButton) VISIBLE else GONE
        }
        val showShopLevel = dealer.showShopLevel
        val showShopLevelText = showShopLevel.isNotBlank()
        binding.scoreFlagshipIcon.visibility = if (showShopLevelText) VISIBLE else GONE
        if (showShopLevelText) binding.scoreFlagshipIcon.text = showShopLevel
        // One flag drives both the phone and ask-price buttons. Together with a non-null sales, it
        // also gates the contact-sales button.
        val showDealerAskPrice = dealer.showDealer
        //电话
        binding.phoneContact.visibility = if (showDealerAskPrice) VISIBLE else GONE
        //询底价
        binding.askPrice.visibility = if (showDealerAskPrice) VISIBLE else GONE
        //销售
        val sales = dealer.sales
        val showSalesMember = sales != null && showDealerAskPrice
        binding.contactSales.visibility = if (showSalesMember) VISIBLE else GONE
        // The avatar loads whenever sales exists, even when contactSales is hidden because
        // showDealer is false.
        if (sales != null) binding.salesAvatar.loadImage(sales.headUrl)
        // The ask-price button can be visible but disabled. A disabled view does not perform
        // clicks, so toAskPrice is not called.
        binding.askPrice.isEnabled = dealer.canAskPrice
        binding.askPrice.text = dealer.showAskPriceButtonText
        //显示直播
        val hasLive = dealer.hasLive
        binding.liveView.visibility = if (hasLive) VISIBLE else GONE
    }
}
