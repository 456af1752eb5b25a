/*
 * Every field is nullable, so any value may be absent; prices and discounts are kept as strings,
 * and subsidyList, couponList and ruleList may be null rather than empty.
 */
package cn.com.dalbelia.android.browser.data.entity.model

data class BuyCarSubsidyApiModel(
    val brandId: Int?,
    val brandName: String?,
    val brandIcon: String?,
    val sgId: Int?,
    val sgName: String?,
    val sgPic: String?,//车型图片地址
    val gfPrice: String?,
    val maxDiscount: String?,
    val finalPrice: String?,
    val gfMinusDiscountMsg: String?,
    val finalPriceMsg: String?,
    val subsidyList: List<SubsidyOrCouponApiModel>?,
    val couponList: List<SubsidyOrCouponApiModel>?,
    val ruleList: List<RuleApiModel>?,
    val keFuUrl: String?,
    val toast: String?
) {
    /**
     * Shared by subsidyList and couponList, so both lists hold entries of the same shape, each
     * field of which may be null.
     */
    data class SubsidyOrCouponApiModel(
        val name: String?,
        val subsidy: String?,
        val popName: String?,
        val actId: Int?,
        val popSimpleUseRule: String?
    )
}
