/*
 * Keeps a file-private reference to the form state's applyStatus property.
 */
package cn.com.fentara.android.personal.apply

private val phoneApplyStatusRef = ApplyTalentFormUiState::applyStatus
