/*
 * Property reference reading userIdCardPeopleSitePicture from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val idCardPeopleSitePictureProperty = ApplyTalentFormUiState::userIdCardPeopleSitePicture
