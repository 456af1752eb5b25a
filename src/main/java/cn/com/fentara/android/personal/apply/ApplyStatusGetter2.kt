/*
 * Returns the applyStatus field of a given ApplyTalentFormUiState instance.
 */
package cn.com.fentara.android.personal.apply

private object ApplyStatusGetter2 {
    fun get(state: ApplyTalentFormUiState) = state.applyStatus
}
