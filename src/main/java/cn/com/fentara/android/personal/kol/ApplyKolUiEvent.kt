/*
 * Sealed set of one-shot UI events for the KOL application screen, so a `when` over it covers
 * every case.
 */
package cn.com.fentara.android.personal.kol

sealed interface ApplyKolUiEvent{

    data class ShowToast(val toast: String) : ApplyKolUiEvent

    object SubmitSuccess : ApplyKolUiEvent

    object ShowCollectDialog : ApplyKolUiEvent

    data class SendSmsResult(val result: Boolean) : ApplyKolUiEvent
}
