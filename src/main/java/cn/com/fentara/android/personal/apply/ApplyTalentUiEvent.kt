/*
 * Sealed result events, each pairing a success flag with an error message, allowing exhaustive
 * when handling.
 */
package cn.com.fentara.android.personal.apply

sealed class ApplyTalentUiEvent {

    data class SendSmsResult(val result: Boolean, val errorMsg: String) : ApplyTalentUiEvent()

    /**
     * Unlike SendSmsResult, errorMsg defaults to empty, so success needs only the flag.
     */
    data class ApplyTalentResult(val result: Boolean, val errorMsg: String = "") : ApplyTalentUiEvent()
}
