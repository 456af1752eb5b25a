/*
 * Returns the applyStatus value held by an ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

private object ApplyStatusGetter {
    fun get(state: ApplyTalentFormUiState) = state.applyStatus
}
