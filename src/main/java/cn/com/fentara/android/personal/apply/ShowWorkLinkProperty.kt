/*
 * Property reference reading showWorkLink from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val showWorkLinkProperty = ApplyTalentFormUiState::showWorkLink
