/*
 * Reducer that stores the car body info and plan text in the UI state.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.model.CarSerialInfo

internal class SetCarInfoAndPlan(val info: CarSerialInfo?, val planInfo: String?) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // A null planInfo becomes an empty string, so this step never leaves planInfo null; a null
        // info clears bodyInfo.
        return preState.copy(
            bodyInfo = info,
            planInfo = planInfo ?: "",
        )
    }
}
