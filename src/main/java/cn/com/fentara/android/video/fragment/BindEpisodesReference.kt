/*
 * Adapts VideoEpisodeView.bindEpisodes, bound to the given receiver, to a (list, continuation)
 * function; the view method runs directly and never suspends.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.view.VideoEpisodeView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class BindEpisodesReference(
  receiver: Any,
) : AdaptedFunctionReference(
  2,
  receiver,
  VideoEpisodeView::class.java,
  "bindEpisodes",
  "bindEpisodes(Ljava/util/List;)V",
  4
), Function2<List<VideoEpisode>, Continuation<Unit>, Any?> {
    /**
     * Returning Unit lets the caller continue at once; the continuation is unused.
     */
    override fun invoke(episodes: List<VideoEpisode>, continuation: Continuation<Unit>): Any? =
        (receiver as VideoEpisodeView).bindEpisodes(episodes).let { Unit }
}
