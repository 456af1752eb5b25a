package cn.com.fentara.android.personal.apply

private suspend fun ApplyTalentViewModel.uploadUserPicture(state: ApplyTalentFormUiState): String? {
    // The caller receives null when getUploadUrl gives no URL back.
    return getUploadUrl(state.userPicture)
}
