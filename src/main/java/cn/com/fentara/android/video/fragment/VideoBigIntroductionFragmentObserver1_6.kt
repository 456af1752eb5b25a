package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoYearEpisode
import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend adapter for VideoEpisodeView.buildYears, routed through observerLambda6BuildYears;
 * invoke throws unless the receiver is a VideoEpisodeView.
 */
class VideoBigIntroductionFragmentObserver1_6(
  receiver: `Any`,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoEpisodeView::class.java,
  "buildYears",
  "buildYears(Ljava/util/List;)V",
  4
), Function2<List<VideoYearEpisode>, Continuation<Unit>, `Any`?> {
    override fun invoke(p1: List<VideoYearEpisode>, p2: Continuation<Unit>): `Any`? =
        (receiver as VideoEpisodeView).buildYears(p1).let { Unit }
}
