/*
 * A state reducer that sets the application status and resets hasChange to false, leaving all
 * other form fields unchanged.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class ApplyTalentViewModelUpdateApplyStatusLambda(
    private val status: ApplyStatus
) : Function1<ApplyTalentFormUiState, ApplyTalentFormUiState> {
    override fun invoke(thisSetState: ApplyTalentFormUiState): ApplyTalentFormUiState =
        thisSetState.copy(applyStatus = status, hasChange = false)
}
