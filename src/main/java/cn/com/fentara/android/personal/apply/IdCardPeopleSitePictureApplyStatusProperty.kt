/*
 * Property reference reading applyStatus from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val idCardPeopleSitePictureApplyStatusProperty = ApplyTalentFormUiState::applyStatus
