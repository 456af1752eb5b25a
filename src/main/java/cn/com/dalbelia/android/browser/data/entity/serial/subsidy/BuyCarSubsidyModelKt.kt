/*
 * Maps an API response object into a BuyCarSubsidyModel, replacing absent strings with empty
 * strings, a missing sgId with 0 and missing lists with empty lists.
 */
package cn.com.dalbelia.android.browser.data.entity.serial.subsidy

import cn.com.dalbelia.android.browser.data.entity.model.BuyCarSubsidyApiModel

/**
 * Several fields are renamed here, such as gfPrice to price, maxDiscount to subsidyPrice and toast
 * to successTips. modelId is always 0, brandId stays nullable, and list elements that convert to
 * null are dropped.
 */
fun BuyCarSubsidyApiModel.asBuyCarSubsidyModel(): BuyCarSubsidyModel {
    return BuyCarSubsidyModel(
        price = this.gfPrice.orEmpty(),
        subsidyPrice = this.maxDiscount.orEmpty(),
        couponPrice = this.finalPrice.orEmpty(),
        subsidies = this.subsidyList?.mapNotNull { it.asCouponOrSubsidy() } ?: emptyList(),
        coupons = this.couponList?.mapNotNull { it.asCouponOrSubsidy() } ?: emptyList(),
        rules = this.ruleList?.mapNotNull { it.asBuyCarSubsidyRule() } ?: emptyList(),
        brandId = this.brandId,
        brandName = this.brandName.orEmpty(),
        brandIcon = this.brandIcon.orEmpty(),
        sgId = this.sgId ?: 0,
        sgName = this.sgName.orEmpty(),
        sgPic = this.sgPic.orEmpty(),
        modelId = 0,
        keFuQrCodeUrl = this.keFuUrl.orEmpty(),
        successTips = this.toast.orEmpty()
    )
}
