/*
 * Holds an unbound reference to the showWechatOfficialName property of ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

private val showWechatOfficialNameRef = ApplyTalentFormUiState::showWechatOfficialName
