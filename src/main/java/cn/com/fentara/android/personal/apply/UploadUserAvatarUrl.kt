/*
 * Returns getUploadUrl of the avatar, or null when avatar is null.
 */
package cn.com.fentara.android.personal.apply

internal suspend fun ApplyTalentViewModel.loadUserAvatarUrl(state: ApplyTalentFormUiState): String? {
    return state.avatar?.let { getUploadUrl(it) }
}
