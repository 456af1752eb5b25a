/*
 * One-shot outcomes sent to the real-name screen: success, a toast text, or a request to show the
 * collect dialog.
 */
package cn.com.fentara.android.personal.realname

sealed interface RealNameVerificationUiEvent {
  object RealNameSuccess : RealNameVerificationUiEvent

  data class ShowToast(val toast: String) : RealNameVerificationUiEvent

  object ShowCollectDialog : RealNameVerificationUiEvent
}
