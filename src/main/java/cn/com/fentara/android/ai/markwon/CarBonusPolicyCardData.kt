/*
 * Pairs a bonus-policy model with a coupon collect entry. The card shows only when platformAmount,
 * govItemAmount or dealerAmount is non-zero, with nulls counted as zero.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.ai.model.AiCarBonusPolicyModel

data class CarBonusPolicyCardData(
    val model: AiCarBonusPolicyModel,
    val bonusCollect: Coupon.BonusCollect
) : CardData() {
    override fun canShowData(): Boolean {
        return (model.platformAmount ?: 0.0) != 0.0 || (model.govItemAmount ?: 0.0) != 0.0
                || (model.dealerAmount ?: 0.0) != 0.0
    }
}
