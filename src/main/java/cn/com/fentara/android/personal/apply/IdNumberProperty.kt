/*
 * Property reference selecting idNumber from an ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

internal val idNumberProperty = ApplyTalentFormUiState::idNumber
