/*
 * Holds an unbound reference to the showWechatOfficialId property of ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

private val showWechatOfficialIdRef = ApplyTalentFormUiState::showWechatOfficialId
