/*
 * Binds VideoEpisodeView.selectYear to a receiver so that a year string can be passed as (year,
 * continuation).
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class SelectYearReference(
  receiver: Any,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoEpisodeView::class.java,
  "selectYear",
  "selectYear(Ljava/lang/String;)V",
  4
), Function2<String, Continuation<Unit>, Any?> {
    /**
     * Runs the view call directly and returns Unit, never suspending.
     */
    override fun invoke(year: String, continuation: Continuation<Unit>): Any? =
        (receiver as VideoEpisodeView).selectYear(year).let { Unit }
}
