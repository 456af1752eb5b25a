package cn.com.fentara.android.personal.apply

private suspend fun ApplyTalentViewModel.uploadHomeCoversUrls(state: ApplyTalentFormUiState): List<String> {
    val result = mutableListOf<String>()
    state.homePageCover.forEach { media ->
        getUploadUrl(media)?.let {
            result.add(it)
        }
    }
    return result
}
