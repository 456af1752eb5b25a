package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoYearEpisode
import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend adapter for VideoEpisodeView.buildYears on the receiver passed here; invoke throws unless the receiver is a VideoEpisodeView.
 */
class BuildYearsReference(
  receiver: Any,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoEpisodeView::class.java,
  "buildYears",
  "buildYears(Ljava/util/List;)V",
  4
), Function2<List<VideoYearEpisode>, Continuation<Unit>, Any?> {
    override fun invoke(years: List<VideoYearEpisode>, continuation: Continuation<Unit>): Any? =
        (receiver as VideoEpisodeView).buildYears(years).let { Unit }
}
