/*
 * Property reference reading profile from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val profileProperty = ApplyTalentFormUiState::profile
