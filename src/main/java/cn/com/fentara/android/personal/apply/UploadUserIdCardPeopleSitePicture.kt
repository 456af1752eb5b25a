package cn.com.fentara.android.personal.apply

private suspend fun ApplyTalentViewModel.uploadUserIdCardPeopleSitePicture(state: ApplyTalentFormUiState): String? {
    // Any null result from getUploadUrl reaches the caller without change.
    return getUploadUrl(state.userIdCardPeopleSitePicture)
}
