/*
 * Results of a submit: done, or failed with a message to toast.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

sealed interface BuyCarSubsidyNewUiEvent {

    object SubmitDone : BuyCarSubsidyNewUiEvent

    data class SubmitFail(val toast: String) : BuyCarSubsidyNewUiEvent
}
