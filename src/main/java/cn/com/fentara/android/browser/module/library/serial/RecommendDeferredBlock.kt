/*
 * Suspend block that fetches recommended serials for one car serial id through the view model,
 * with no city involved.
 */
package cn.com.fentara.android.browser.module.library.serial

import kotlinx.coroutines.CoroutineScope

/**
 * 车系推荐延迟块。
 */
internal class RecommendDeferredBlock(
    private val viewModel: CarSerialViewModel,
    private val carSerialId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getRecommendSerials(carSerialId)
    }
}
