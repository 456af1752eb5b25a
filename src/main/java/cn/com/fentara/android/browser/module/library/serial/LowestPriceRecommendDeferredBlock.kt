/*
 * Suspend block that requests the lowest-price recommendation for one car serial through the view
 * model.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.location.SelectedCity
import kotlinx.coroutines.CoroutineScope

/**
 * 低价推荐延迟块。
 */
internal class LowestPriceRecommendDeferredBlock(
    private val viewModel: CarSerialViewModel,
    private val city: SelectedCity,
    private val carSerialId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the city's id is passed, whereas the sibling blocks hand over the whole
        // SelectedCity object.
        viewModel.getLowestPriceRecommendSg(city.id, carSerialId)
    }
}
