/*
 * Coupon holder whose properties are all nullable and default to null, so an instance can be built
 * with no arguments and filled in one field at a time.
 */
package cn.com.fentara.android.browser.model.integration.data

import cn.com.dalbelia.android.browser.data.entity.model.Coupon.BonusCollect

data class Coupon(
    var appJumpUrl: Any? = null,
    var bonusCollect: BonusCollect? = null,
    var bonusStr: String? = null,
    var max: Boolean? = null,
    var name: String? = null,
    var text: String? = null
)
