/*
 * Submission outcomes for the subsidy screen: done, or failed with toast text.
 */
package cn.com.fentara.android.browser.module.askprice

sealed interface BuyCarSubsidyUiEvent {
    object SubmitDone: BuyCarSubsidyUiEvent
    data class SubmitFail(val toast: String) : BuyCarSubsidyUiEvent
}
