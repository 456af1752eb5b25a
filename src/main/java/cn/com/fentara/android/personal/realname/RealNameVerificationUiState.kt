/*
 * Immutable form state for real-name verification, from which canSubmit derives whether the form
 * may be sent.
 */
package cn.com.fentara.android.personal.realname

data class RealNameVerificationUiState(
    val realName: String = "",
    val idCardNumber: String = "",
    val isCheckProtocol: Boolean = false,
    val protocolLink: String = "",
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasVerified: Boolean = false
) {
    /**
     * Only the ID number's length is checked: any 18 characters pass, while 17 or 19 fail.
     */
    val canSubmit: Boolean
        get() = !isSubmitting &&
                realName.isNotBlank() &&
                idCardNumber.isNotBlank() &&
                idCardNumber.length == 18 &&
                isCheckProtocol
}
