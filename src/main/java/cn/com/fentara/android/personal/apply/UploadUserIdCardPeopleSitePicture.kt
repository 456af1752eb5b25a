/*
 * Returns getUploadUrl of userIdCardPeopleSitePicture, or null when that field is null.
 */
package cn.com.fentara.android.personal.apply

internal suspend fun ApplyTalentViewModel.loadIdCardPeoplePicture(state: ApplyTalentFormUiState): String? {
    return state.userIdCardPeopleSitePicture?.let { getUploadUrl(it) }
}
