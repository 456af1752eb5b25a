/*
 * Collects upload URLs for the home page covers in order, one awaited call at a time, skipping
 * covers whose getUploadUrl returns null.
 */
package cn.com.fentara.android.personal.apply

internal suspend fun ApplyTalentViewModel.loadHomeCoversUrls(state: ApplyTalentFormUiState): List<String> {
    val result = mutableListOf<String>()
    state.homePageCover.forEach { media ->
        getUploadUrl(media)?.let {
            result.add(it)
        }
    }
    return result
}
