/*
 * Immutable state for the buy-car subsidy dialog: the loaded model, the phone number and whether
 * that number came from input. Each derived getter recomputes from the model on every read. While
 * the model is null, they fall back to empty lists or empty strings.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyRule

data class BuyCarSubsidyNewUiState(
    val data: BuyCarSubsidyModel? = null,
    val phoneNumber: String = "",
    val fromInput: Boolean = true,
) {
    val subsidiesAndCoupons: List<BuyCarSubsidyCouponOrSubsidy>
        get() = data?.getSubsidiesAndCoupons() ?: emptyList()

    val rules: List<BuyCarSubsidyRule>
        get() = data?.rules ?: emptyList()

    val rulesDialogParams: BuyCarSubsidyRuleDialog.Params
        get() = BuyCarSubsidyRuleDialog.Params(
            data?.keFuQrCodeUrl ?: "",
            rules,
            true
        )

    val successDialogParam: BuyCarSubsidySuccessDialog.Params
        get() = BuyCarSubsidySuccessDialog.Params(
            data?.keFuQrCodeUrl ?: "",
            rules,
            data?.successTips ?: ""
        )

    // Masks the middle four digits of an 11-digit number that was not typed by the user
    val showPhoneNumber: String
        get() = if (phoneNumber.length == 11 && !fromInput) {
            // replaceRange treats the end as exclusive, so indices 3 to 6 are masked:
            // "12345678901" becomes "123****8901".
            phoneNumber.replaceRange(3, 7, "****")
        } else {
            phoneNumber
        }
}
