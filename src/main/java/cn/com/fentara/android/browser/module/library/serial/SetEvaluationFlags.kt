/*
 * Reducer that sets the evaluation and comment flags in the UI state.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.library.serial.data.TabCanShow

internal class SetEvaluationFlags(val homeModel: TabCanShow?) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // A null homeModel, or a null flag inside it, maps to false, so each flag is true only
        // when the data says so.
        return preState.copy(
            hasEvaluation = homeModel?.hasEvaluation ?: false,
            hasComment = homeModel?.hasComment ?: false
        )
    }
}
