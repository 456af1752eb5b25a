/*
 * Holds subsidy form state and derives a display phone, masked when an 11-character number did not
 * come from user input.
 */
package cn.com.fentara.android.browser.module.askprice

import cn.com.dalbelia.android.browser.data.entity.model.Coupon

data class BuyCarSubsidyUiState(
    val phoneNumber: String = "",
    val showRules: Boolean = false,
    val bonusCollect: Coupon.BonusCollect? = null,
    val fromInput: Boolean = true,
) {
    val showPhoneNumber: String
        get() {
            return if (phoneNumber.length == 11 && !fromInput) {
                // Indices 3 to 6 are replaced, so 13812345678 displays as 138****5678.
                phoneNumber.replaceRange(3, 7, "****")
            } else phoneNumber
        }
}
