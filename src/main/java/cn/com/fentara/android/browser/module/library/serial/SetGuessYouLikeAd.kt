/*
 * Reducer that stores the given JqDjAd in the UI state; passing null clears any earlier one.
 */
package cn.com.fentara.android.browser.module.library.serial

internal class SetGuessYouLikeAd(val jqDjAd: JqDjAd?) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        return preState.copy(
            jqDjAd = jqDjAd,
        )
    }
}
