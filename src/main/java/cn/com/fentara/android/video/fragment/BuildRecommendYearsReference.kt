/*
 * Delivers a list of year recommendations to VideoRecommendContentView.buildYears in a (list,
 * continuation) function shape; arity 2 counts the continuation along with the list.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoYearRecommendContent
import cn.com.fentara.android.video.view.VideoRecommendContentView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend adapter for VideoRecommendContentView.buildYears, bound to the receiver passed here.
 */
class BuildRecommendYearsReference(
  receiver: Any,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoRecommendContentView::class.java,
  "buildYears",
  "buildYears(Ljava/util/List;)V",
  4
), Function2<List<VideoYearRecommendContent>, Continuation<Unit>, Any?> {
    /**
     * The receiver is cast on each call, so any other type throws ClassCastException; Unit is
     * returned without suspending.
     */
    override fun invoke(years: List<VideoYearRecommendContent>, continuation: Continuation<Unit>): Any? =
        (receiver as VideoRecommendContentView).buildYears(years).let { Unit }
}
