/*
 * Reducer that stores the guess-you-like data in guessYouLikeData; a null LikeData clears any
 * earlier value.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.library.serial.data.LikeData

internal class SetSerialGuessLikeAd(val data: LikeData?) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(
            guessYouLikeData = data,
        )
    }
}
