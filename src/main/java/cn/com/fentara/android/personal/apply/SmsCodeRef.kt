/*
 * Keeps a file-private reference to the form state's smsCode property.
 */
package cn.com.fentara.android.personal.apply

private val smsCodeRef = ApplyTalentFormUiState::smsCode
