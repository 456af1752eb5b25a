/*
 * Wraps one suspend call that asks the view model to load the guess-you-like ad for a car serial
 * in the selected city.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity
import kotlinx.coroutines.CoroutineScope

/**
 * 猜你喜欢广告延迟块。
 */
internal class GuessYouLikeAdDeferredBlock(
    private val viewModel: CarSerialViewModel,
    private val carSerialId: String,
    private val city: SelectedCity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getGuessYouLikeAd(carSerialId, city)
    }
}
