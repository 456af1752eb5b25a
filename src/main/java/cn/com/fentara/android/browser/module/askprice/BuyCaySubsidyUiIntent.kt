/*
 * Intents that BuyCarSubsidyViewModel.reduce handles: updating the phone, submitting, and showing
 * or hiding the rules.
 */
package cn.com.fentara.android.browser.module.askprice

sealed interface BuyCaySubsidyUiIntent {
    data class UpdatePhone(val phone: String, val fromInput: Boolean = true) :
        BuyCaySubsidyUiIntent

    object Submit : BuyCaySubsidyUiIntent
    data class UpdateIsShowRules(val isShowRules: Boolean) :
        BuyCaySubsidyUiIntent
}
