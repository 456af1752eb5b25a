/*
 * Delivers the first successful recommend result to the model through toViewData. Once
 * resultReturned has been set by any holder of that box, later calls do nothing.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import kotlin.jvm.internal.Ref

class RecommendSuccessCallback(
    private val resultReturned: Ref.BooleanRef,
    private val model: HomeRecommendViewModel,

) : (HomeRecommendEntity) -> Unit {
    override fun invoke(data: HomeRecommendEntity) {
        // Checks and sets the flag before calling the model, so a repeated success cannot deliver
        // data twice.
        if (!resultReturned.element) {
            resultReturned.element = true



            model.toViewData(data)

        }
    }
}
