/*
 * Shows the model's exception view in non-timeout mode for the first error only; once
 * resultReturned is set, later errors are ignored.
 */
package cn.com.fentara.android.browser.module.home.model

import kotlin.jvm.internal.Ref

class RecommendExceptionCallback(
    private val resultReturned: Ref.BooleanRef,
    private val model: HomeRecommendViewModel
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (!resultReturned.element) {
            resultReturned.element = true

            model.toExceptionView(error, false)
        }
    }
}
