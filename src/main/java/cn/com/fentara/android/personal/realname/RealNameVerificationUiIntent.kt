/*
 * User actions on the real-name screen: editing the name or ID number, toggling protocol
 * agreement, and submitting the form.
 */
package cn.com.fentara.android.personal.realname

sealed interface RealNameVerificationUiIntent {
  data class UpdateRealName(val realName: String) : RealNameVerificationUiIntent

  data class UpdateIdNumber(val idNumber: String) : RealNameVerificationUiIntent

  object ChangeIsCheckProtocol : RealNameVerificationUiIntent

  object Submit : RealNameVerificationUiIntent
}
