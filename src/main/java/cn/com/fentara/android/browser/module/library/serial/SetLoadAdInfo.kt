/*
 * Reducer that puts the given AdUtils.AdInfo into the adText551 field; null clears it, and no
 * other field changes.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.ad.AdUtils

internal class SetLoadAdInfo(val adInfo: AdUtils.AdInfo?) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(
            adText551 = adInfo,

        )
    }
}
