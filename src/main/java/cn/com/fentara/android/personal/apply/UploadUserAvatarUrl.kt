package cn.com.fentara.android.personal.apply

private suspend fun ApplyTalentViewModel.uploadUserAvatarUrl(state: ApplyTalentFormUiState): String? {
    // A null from getUploadUrl is returned as is; callers must handle it.
    return getUploadUrl(state.avatar)
}
