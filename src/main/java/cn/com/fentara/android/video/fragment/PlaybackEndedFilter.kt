package cn.com.fentara.android.video.fragment

import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector

class PlaybackEndedFilter(collector: FlowCollector<Any?>) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Only the ended state passes; a non-Number value makes the cast throw.
    if ((value as Number).toInt() == Player.STATE_ENDED) {
      unsafeFlow.emit(value)
    }
  }

  private val unsafeFlow: FlowCollector<Any?> = collector
}
