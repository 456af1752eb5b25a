/*
 * Actions from the dialog: set the phone number, noting whether it was typed, or submit.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

sealed interface BuyCarSubsidyNewUiIntent {

    data class UpdatePhone(val phone: String, val fromInput: Boolean = true) : BuyCarSubsidyNewUiIntent

    object Submit : BuyCarSubsidyNewUiIntent

}
