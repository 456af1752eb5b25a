/*
 * Reducer that records whether this is the first visit.
 */
package cn.com.fentara.android.browser.module.library.serial

internal class SetFirstRead(val isFirstRead: Boolean) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // It also clears bodyInfo and planInfo, the fields SetCarInfoAndPlan fills, so old values
        // are dropped.
        return preState.copy(
            bodyInfo = null,
            planInfo = "",
            isFirstVisit = isFirstRead,
        )
    }
}
