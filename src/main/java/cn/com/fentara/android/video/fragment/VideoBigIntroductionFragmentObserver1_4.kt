package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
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
), Function2<List<VideoEpisode>, Continuation<Unit>, `Any`?> {
    override fun invoke(p1: List<VideoEpisode>, p2: Continuation<Unit>): `Any`? =
        (receiver as VideoEpisodeView).bindEpisodes(p1).let { Unit }
}
