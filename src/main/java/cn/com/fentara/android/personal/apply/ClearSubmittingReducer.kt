/*
 * Undoes SubmitReducer by copying the form state with isSubmitting set back to false.
 */
package cn.com.fentara.android.personal.apply

internal object ClearSubmittingReducer : (ApplyTalentFormUiState) -> ApplyTalentFormUiState {
    override fun invoke(state: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return state.copy(isSubmitting = false)
    }
}
