/*
 * Returns getUploadUrl of userPicture, or null when userPicture is null.
 */
package cn.com.fentara.android.personal.apply

internal suspend fun ApplyTalentViewModel.loadUserPicture(state: ApplyTalentFormUiState): String? {
    return state.userPicture?.let { getUploadUrl(it) }
}
