/*
 * State reducer that returns a copy of the previous CarSerialUiState with only selectCity replaced
 * by the captured city.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity

internal class UpdateLocationLambda(
    private val selectCity: SelectedCity
) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(prev: CarSerialUiState): CarSerialUiState =
        prev.copy(selectCity = selectCity)
}
