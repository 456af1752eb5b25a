/*
 * Property reference selecting hasChange from an ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

internal val hasChangeProperty = ApplyTalentFormUiState::hasChange
