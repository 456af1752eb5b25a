/*
 * Turns one nullable CarSerialDealer into ready-to-show texts and flags for a dealer row. Each
 * value is a getter that is worked out again on every read from the dealer's current fields. When
 * the dealer or a field is null, it falls back to an empty string, false or zero. isBookDriver
 * picks the action button label.
 */
package cn.com.fentara.android.browser.module.dealer.model

import cn.com.fentara.android.browser.model.CarSerialDealer

import java.text.DecimalFormat

/**
 * 经销商信息model
 */
data class DealerUiItem(
    val canAskPrice: Boolean = true,
    val isBookDriver: Boolean = false,
    val dealer: CarSerialDealer? = null
) {
    // 是否展示经销商
    val showDealer: Boolean get() {
        return dealer?.isShowDealer == true
    }

    // 是否有直播
    val hasLive: Boolean get() {
        return dealer?.liveDealer != null
    }

    // 是否是超级经销商
    fun isSuper(): Boolean {
        return dealer?.isSuperDealer == true
    }

    // 获取商店等级
    val showShopLevel: String get() {
        val vipStr: String? = dealer?.vipStr
        return vipStr ?: ""
    }

    // 是否可获取优惠
    val showGetDiscountButton: Boolean get() {
        return dealer?.hasMaxDiscount() == true
    }

    // 获取经销商简称 不同展示内容不一致
    val showDealerName: String get() {
        // 获取节点  4S等级
        val aq: String = dealer?.aq ?: ""
        var showDealerName = ""
        val stringBuilder = StringBuilder()
        // An aq that contains "4S" or equals "1" adds the prefix, so aq "1" with short name "X"
        // gives "4S·X".
        if (aq.contains("4S") || "1" == aq) {
            stringBuilder.append("4S·")
        }
        val shortName: String = dealer?.dealerShortName ?: ""
        stringBuilder.append(shortName)
        showDealerName = stringBuilder.toString()
        return showDealerName
    }

    // 是否在线门店
    val isOnlineStore: Boolean get() {
        // Only the integer 1 counts as online.
        return if (dealer?.isOnline == 1) {
            true
        } else false
    }

    // 获取经销商星级
    val stars: Float get() {
        return dealer?.stars ?: 0f
    }

    // 获取最低价格 （最高、最低不一致时加“起”）
    val showDealerPrice: String get() {
        if (dealer?.hasLowerPrice() != true) return "暂无报价"
        val lowPrice = dealer?.lowerPrice?.toDoubleOrNull() ?: 0.0
        val highPrice = dealer?.highPrice?.toDoubleOrNull() ?: 0.0
        var stringBuilder: StringBuilder? = null
        // Prices are compared as numbers, so "10" and "10.0" match, and text that fails to parse
        // counts as 0.0.
        val isSame = lowPrice == highPrice
        // The shown text is the raw lowerPrice string, so lowerPrice "12.5" with highPrice "15"
        // gives "12.5万起".
        stringBuilder = StringBuilder(
            dealer?.lowerPrice.toString()
        )
        stringBuilder.append("万")
        if (!isSame) {
            stringBuilder.append("起")
        }
        return stringBuilder.toString()
    }

    // 获取最大折扣
    val showMaxDiscount: String get() {
        val maxDiscountStr = dealer?.maxDiscount ?: ""
        val showMaxDiscount =
            if (dealer?.hasMaxDiscount() == true) String.format("直降%s万", maxDiscountStr) else ""
        return showMaxDiscount
    }

    // 获取首个销售
    val sales: CarSerialDealer.GoldSale? get() {
        // Null when goldSales is null or empty.
        return dealer?.goldSales?.firstOrNull()
    }

    // 销售区域
    val showSalesArea: String get() {
        // 类型 0区域本市 1区域本省 2 区域全国 3多城市
        val namelistRange: Int? = dealer?.namelistRange
        // Range codes other than 0 to 3, or a null range, give an empty string.
        return when (namelistRange) {
            0 -> {
                "售本市"
            }
            1 -> {
                "售本省"
            }
            2 -> {
                "售全国"
            }
            3 -> {
                "售多市"
            }
            else -> {
                ""
            }
        }
    }

    // 获取车辆供货量文案
    val showCarNumText: String get() {
        val modelType: String = dealer?.modelType ?: ""
        // Blank values, or ones holding "null", give no text, and any code not listed below shows
        // "少量现车".
        if (modelType.isNullOrBlank() || modelType.contains("null")) {
            return ""
        }
        val carNumText = when (modelType) {
            "1", "现车充足" -> {
                "现车充足"
            }
            "2", "可预订" -> {
                "可预订"
            }
            else -> {
                "少量现车"
            }
        }
        return carNumText
    }

    // 获取位置信息(距离+地址)
    val showAddress: String get() {
        val distance = dealer?.distance ?: 0.0
        var address = dealer?.address ?: ""
        try {
            // Distance is treated as metres: 850 gives "850m | address", 12345 gives "12.3km |
            // address", and 999000 or more gives ">999km".
            if (distance <= 0 || distance == Double.MAX_VALUE) {
                // 距离无效时不带距离
                return address
            }
            val mileage: String
            mileage = if (distance < 1000) {
                distance.toInt().toString() + "m"
            } else {
                val distance1 = distance.toFloat() / 1000
                if (distance1 >= 1 && distance1 < 999) {
                    val df = DecimalFormat("##0.0")
                    df.format(distance1) + "km"
                } else {
                    ">999km"
                }
            }
            address = String.format("%s | %s", mileage, address)
        } catch (e: Throwable) {
            return ""
        }
        return address
    }

    // 获取经销商资讯信息
    val showDealerNewsTitle: String get() {
        val dealerNewsTitle = dealer?.dealerNewsTitle ?: ""
        // As in showCarNumText, a title that contains "null" is hidden.
        return if (dealerNewsTitle.isBlank() || dealerNewsTitle.contains("null")) {
            ""
        } else dealerNewsTitle
    }

    // 获取优惠按钮文案
    val showAskPriceButtonText: String get() {
        return if (isBookDriver) "预约试驾" else "获取底价"
    }
}
