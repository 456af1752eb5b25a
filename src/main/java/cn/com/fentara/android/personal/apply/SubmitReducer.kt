/*
 * Copies the form state with isSubmitting set true; ClearSubmittingReducer resets it.
 */
package cn.com.fentara.android.personal.apply

internal object SubmitReducer : (ApplyTalentFormUiState) -> ApplyTalentFormUiState {
    override fun invoke(state: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return state.copy(isSubmitting = true)
    }
}
