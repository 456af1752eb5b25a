/*
 * Keeps a file-private reference to the form state's showCheckBoxStatus property.
 */
package cn.com.fentara.android.personal.apply

private val showCheckBoxStatusRef = ApplyTalentFormUiState::showCheckBoxStatus
