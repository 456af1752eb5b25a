package cn.com.fentara.android.personal.apply

/**
 * Property reference used as a getter for avatar on ApplyTalentFormUiState.
 */
internal val bindUserInfo1 = ApplyTalentFormUiState::avatar
