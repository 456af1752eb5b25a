/*
 * Reducer that records the selected city in the UI state; null clears any earlier choice.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity

internal class SetSelectCity(val selectCity: SelectedCity?) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(selectCity = selectCity)
    }
}
