/*
 * A state reducer that stores the picked area and sets hasChange to true, leaving all other form
 * fields unchanged.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.module.inforCenter.AreaBean

internal class ApplyTalentViewModelUpdateAreaLambda(
    private val area: AreaBean
) : Function1<ApplyTalentFormUiState, ApplyTalentFormUiState> {
    override fun invoke(thisSetState: ApplyTalentFormUiState): ApplyTalentFormUiState =
        thisSetState.copy(area = area, hasChange = true)
}
