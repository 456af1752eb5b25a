/*
 * Suspend block that asks the view model whether the given car serial has an evaluation, using
 * only the serial id.
 */
package cn.com.fentara.android.browser.module.library.serial

import kotlinx.coroutines.CoroutineScope

/**
 * 是否有评测延迟块。
 */
internal class HasEvaluationBlock(
    private val viewModel: CarSerialViewModel,
    private val carSerialId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getHasEvaluation(carSerialId)
    }
}
