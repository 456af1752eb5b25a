/*
 * Returns a copy of the form state whose applyStatus is the one given at construction; other
 * fields stay unchanged.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyStatus

private class ApplyStatusReducer(private val applyStatus: ApplyStatus) :
    (ApplyTalentFormUiState) -> ApplyTalentFormUiState {
    override fun invoke(state: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return state.copy(applyStatus = applyStatus)
    }
}
