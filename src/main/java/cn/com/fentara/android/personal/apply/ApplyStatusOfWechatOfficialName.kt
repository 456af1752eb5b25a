/*
 * Holds an unbound reference to the applyStatus property of ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

private val applyStatusOfWechatOfficialName = ApplyTalentFormUiState::applyStatus
