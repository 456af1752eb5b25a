/*
 * Shows the exception view for a failed recommendation request, unless the shared resultReturned
 * flag is already set; it sets the flag first.
 */
package cn.com.fentara.android.browser.module.home.model

import kotlin.jvm.internal.Ref

internal class RecommendFailureAction(
        private val resultReturned: Ref.BooleanRef,
        private val model: HomeRecommendOneColumnViewModel
    ) : (Exception) -> Unit {
        override fun invoke(e: Exception) {
            if (resultReturned.element) {
                return
            } else {
                resultReturned.element = true
                model.toExceptionView(e, false)
            }
        }
    }
