package cn.com.fentara.android.personal.apply

/**
 * Returns the selectedCount field of an ApplyTalentFormUiState.
 */
private object SelectedCountGetter {
    fun get(state: ApplyTalentFormUiState) = state.selectedCount
}
