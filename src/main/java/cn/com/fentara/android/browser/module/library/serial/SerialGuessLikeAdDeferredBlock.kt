/*
 * Suspend block that loads the serial-level guess-you-like ad through the view model, passing the
 * serial id and the whole selected city.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity
import kotlinx.coroutines.CoroutineScope

/**
 * 车系猜你喜欢广告延迟块。
 */
internal class SerialGuessLikeAdDeferredBlock(
    private val viewModel: CarSerialViewModel,
    private val carSerialId: String,
    private val city: SelectedCity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getSerialGuessLikeAD(carSerialId, city)
    }
}
