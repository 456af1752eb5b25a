/*
 * Fetches full car info for a serial; a null city returns early, so getFullCarInfo is skipped.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity

internal suspend fun CarSerialViewModel.loadFullModel(carSerialId: String, city: SelectedCity?) {
    getFullCarInfo(carSerialId, city ?: return)
}
