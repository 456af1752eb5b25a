/*
 * Property reference reading showTags from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val showTagsProperty = ApplyTalentFormUiState::showTags
