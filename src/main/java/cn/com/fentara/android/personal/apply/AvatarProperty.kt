/*
 * Property reference reading avatar from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val avatarProperty = ApplyTalentFormUiState::avatar
