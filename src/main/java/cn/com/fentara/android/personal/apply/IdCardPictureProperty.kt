/*
 * Property reference selecting the emblem-side ID card picture from the form state.
 */
package cn.com.fentara.android.personal.apply

internal val idCardPictureProperty = ApplyTalentFormUiState::userIdCardEmblemSitePicture
