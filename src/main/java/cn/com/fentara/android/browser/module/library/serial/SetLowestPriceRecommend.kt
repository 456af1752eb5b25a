/*
 * Reducer that stores the ask-price and subsidy result in the UI state.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel

/**
 * askPrice is non-null, so this step always sets a model and can never clear the field.
 */
internal class SetLowestPriceRecommend(val askPrice: AskPriceAndSubsidiesRetModel) :
    (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(state: CarSerialUiState): CarSerialUiState {
        return state.copy(
            askPriceAndSubsidiesRetModel = askPrice
        )
    }
}
