/*
 * Property reference reading userPicture from an ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

internal val userPictureProperty = ApplyTalentFormUiState::userPicture
