package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend adapter for VideoEpisodeView.bindEpisodes on the receiver passed here; invoke throws
 * unless that receiver is a VideoEpisodeView.
 */
class VideoBigIntroductionFragmentObserver1_4(
  receiver: `Any`,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoEpisodeView::class.java,
  "bindEpisodes",
  "bindEpisodes(Ljava/util/List;)V",
  4
), Function2<List<VideoEpisode>, Continuation<Unit>, `Any`?>, SuspendFunction {
    override fun invoke(p1: List<VideoEpisode>, p2: Continuation<Unit>): `Any`? =
        VideoBigIntroductionFragment.observerLambda6BindEpisodes(receiver as VideoEpisodeView, p1,
            p2)
}
