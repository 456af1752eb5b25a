/*
 * Passes a loaded HomeRecommendEntity to the model's toViewData, unless the shared resultReturned
 * flag is already set by a failure or timeout; it sets the flag first.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import kotlin.jvm.internal.Ref

internal class RecommendSuccessAction(
        private val resultReturned: Ref.BooleanRef,
        private val model: HomeRecommendOneColumnViewModel
    ) : (HomeRecommendEntity) -> Unit {
        override fun invoke(t: HomeRecommendEntity) {
            if (resultReturned.element) {
                return
            } else {
                resultReturned.element = true
                model.toViewData(t)
            }
        }
    }
