package cn.com.fentara.android.personal.apply

private suspend fun ApplyTalentViewModel.uploadUserIdCardEmblemSitePicture(state: ApplyTalentFormUiState): String? {
    // Returns null whenever getUploadUrl produces no URL for this picture.
    return getUploadUrl(state.userIdCardEmblemSitePicture)
}
