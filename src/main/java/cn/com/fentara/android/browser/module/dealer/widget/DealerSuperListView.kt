/*
 * Renders one dealer as a rounded card and sends taps on its parts to the inherited listener.
 * setData stores the DealerUiItem in item and shows, hides or fills each child view from that
 * item's display fields. The one click listener built in init reads item when a tap happens, so
 * taps do nothing until setData has supplied an item with a dealer. Each tap forwards the dealer
 * and the inherited position, and a tap on any other bound view, including the card itself, opens
 * the dealer detail.
 */
package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.ItemDealerSuperBinding
import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

class DealerSuperListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseDealerListview(context, attrs) {

    /**
     * Inflating with attachToRoot true makes the layout a child of this view, so nothing else has
     * to add it.
     */
    private val binding = ItemDealerSuperBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // A single listener serves every clickable child by comparing the tapped view against the
        // binding's views.
        val clickListener = OnClickListener { v ->
            val context = v.context
            // A null item or a null dealer makes the tap a no-op.
            item?.dealer?.let { dealer ->
                when (v) {
                    binding.dealerAddressText -> {
                        listener?.openDealerMap(context, dealer, position)
                    }
                    binding.liveView -> {
                        // The live tap is passed on only when liveDealer is present, even if the
                        // live view is visible.
                        dealer.liveDealer?.let {
                            listener?.openLive(context, dealer, position)
                        }
                    }
                    binding.dealerDiscountView -> {
                        listener?.showDealerDiscount(context, dealer, position)
                    }
                    binding.contactSales -> {
                        listener?.contactSales(context, dealer, position)
                    }
                    binding.phoneContact -> {
                        listener?.callSalesPhone(context, dealer, position)
                    }
                    binding.askPrice -> {
                        listener?.toAskPrice(context, dealer, position)
                    }
                    else -> {
                        listener?.toDealerDetail(context, dealer, position)
                    }
                }
            }
        }
        UiUtils.allCorner(binding.root, 8f)
        binding.root.setOnClickListener(clickListener)
        binding.dealerAddressText.setOnClickListener(clickListener)
        binding.phoneContact.setOnClickListener(clickListener)
        binding.liveView.setOnClickListener(clickListener)
        binding.dealerDiscountView.setOnClickListener(clickListener)
        binding.askPrice.setOnClickListener(clickListener)
        binding.contactSales.setOnClickListener(clickListener)
    }

    override fun setData(dealer: DealerUiItem) {
        this.item = dealer
        val binding = binding
        // 是否线上门店
        val isOnlineStore = dealer.isOnlineStore
        if (isOnlineStore) {
            binding.isOnline.visibility = View.VISIBLE
        } else {
            binding.isOnline.visibility = View.GONE
        }
        binding.dealerName.text = dealer.showDealerName
        // 价格
        val showPriceText = dealer.showDealerPrice
        // A blank price writes an empty string, so text from an earlier setData call does not
        // remain.
        if (showPriceText.isNotBlank()) {
            binding.dealerPrice.text = showPriceText
        } else {
            binding.dealerPrice.text = ""
        }
        // 评分
        val hasStars = dealer.stars > 0f
        binding.modelDealerScoreRating.isVisible = hasStars
        binding.modelDealerScore.isVisible = hasStars
        // Text is set only when shown, and a hidden view keeps whatever text it had.
        if (hasStars) {
            binding.modelDealerScoreRating.rating = dealer.stars
            // For stars of 4.5f, the label reads "4.5分".
            binding.modelDealerScore.text = "%s分".format(dealer.stars)
        }
        // 最大优惠
        val maxDiscount = dealer.showMaxDiscount
        val hasMaxDiscount = maxDiscount.isNotBlank()
        binding.modelDiscount.isVisible = hasMaxDiscount
        if (hasMaxDiscount) {
            binding.modelDiscount.text = maxDiscount
        }
        // 地址
        val address = dealer.showAddress
        val hasAddress = address.isNotBlank()
        binding.dealerAddressText.isVisible = hasAddress
        if (hasAddress) {
            binding.dealerAddressText.text = dealer.showAddress
        }
        // 销售区域
        val saleArea = dealer.showSalesArea
        val hasSaleArea = dealer.showSalesArea.isNotBlank()
        binding.dealerCity.isVisible = hasSaleArea
        if (hasSaleArea) {
            binding.dealerCity.text = saleArea
        }
        // 在售车型数量
        val carsNum = dealer.showCarNumText
        val hasCarNum = carsNum.isNotBlank()
        binding.dealerCarsNum.isVisible = hasCarNum
        if (hasCarNum) {
            binding.dealerCarsNum.text = carsNum
        }
        // 优惠标题
        val discountTitle = dealer.showDealerNewsTitle
        val showGetDiscountButton = dealer.showGetDiscountButton
        val hasDiscountTitle = discountTitle.isNotBlank()
        binding.dealerDiscountView.isVisible = hasDiscountTitle
        // When the title is blank, the get-discount text and icon keep their old visibility, but
        // their parent is hidden.
        if (hasDiscountTitle) {
            binding.dealerDiscountTitle.text = discountTitle
            binding.dealerDiscountGetText.isVisible = showGetDiscountButton
            binding.dealerDiscountGetIcon.isVisible = showGetDiscountButton
        }
        // 门店等级
        val flagship = dealer.showShopLevel
        val hasFlagship = flagship.isNotBlank()
        binding.scoreFlagshipIcon.isVisible = hasFlagship
        if (hasFlagship) {
            binding.scoreFlagshipIcon.text = flagship
        }

        // 电话
        val showDealer = dealer.showDealer
        binding.phoneContact.isVisible = showDealer
        binding.askPrice.isVisible = showDealer
        // 销售顾问
        val sales = dealer.sales
        val hasSales = sales != null
        // The contact-sales button needs both a sales record and showDealer. The avatar is still
        // loaded whenever sales is non-null, even if the button stays hidden.
        binding.contactSales.isVisible = hasSales &&  showDealer
        if (hasSales) {
            binding.salesAvatar.loadImage(sales?.headUrl)
        }
        // 询价
        binding.askPrice.isEnabled = dealer.canAskPrice
        binding.askPrice.text = dealer.showAskPriceButtonText
        // Visibility follows hasLive, but a tap only acts if dealer.liveDealer is non-null.
        binding.liveView.isVisible = dealer.hasLive
    }
}
