/*
 * Returns getUploadUrl of userIdCardEmblemSitePicture, or null when that field is null.
 */
package cn.com.fentara.android.personal.apply

internal suspend fun ApplyTalentViewModel.loadIdCardEmblemPicture(state: ApplyTalentFormUiState): String? {
    return state.userIdCardEmblemSitePicture?.let { getUploadUrl(it) }
}
