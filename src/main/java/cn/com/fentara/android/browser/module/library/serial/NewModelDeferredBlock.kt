/*
 * Suspend block that loads new-car information for the stored serial id and selected city by
 * delegating to the view model.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity
import kotlinx.coroutines.CoroutineScope

/**
 * 新车延迟块。
 */
internal class NewModelDeferredBlock(
    private val viewModel: CarSerialViewModel,
    private val carSerialId: String,
    private val city: SelectedCity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getNewCarInfo(carSerialId, city)
    }
}
