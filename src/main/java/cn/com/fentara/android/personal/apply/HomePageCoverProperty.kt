/*
 * Property reference reading homePageCover from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val homePageCoverProperty = ApplyTalentFormUiState::homePageCover
