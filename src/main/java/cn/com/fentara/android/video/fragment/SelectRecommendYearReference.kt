/*
 * Forwards one chosen year recommendation to VideoRecommendContentView.selectYear through a
 * (value, continuation) function bound at construction; the descriptor string names the JVM method
 * it stands for.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoYearRecommendContent
import cn.com.fentara.android.video.view.VideoRecommendContentView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend adapter for VideoRecommendContentView.selectYear, bound to the receiver passed here.
 */
class SelectRecommendYearReference(
  receiver: Any,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoRecommendContentView::class.java,
  "selectYear",
  
  "selectYear(Lcn/com/fentara/android/video/data/VideoYearRecommendContent;)V",
  4
), Function2<VideoYearRecommendContent, Continuation<Unit>, Any?> {
    /**
     * The view call runs synchronously and Unit is returned, so the caller never suspends here and
     * the continuation goes unused.
     */
    override fun invoke(year: VideoYearRecommendContent, continuation: Continuation<Unit>): Any? =
        (receiver as VideoRecommendContentView).selectYear(year).let { Unit }
}
