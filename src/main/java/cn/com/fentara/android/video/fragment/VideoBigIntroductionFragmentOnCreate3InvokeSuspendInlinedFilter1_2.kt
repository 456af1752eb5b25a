package cn.com.fentara.android.video.fragment

import kotlinx.coroutines.flow.FlowCollector

class VideoBigIntroductionFragmentOnCreate3InvokeSuspendInlinedFilter1_2(collector: FlowCollector<Any?>) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Only the value 4 passes; a non-Number value makes the cast throw.
    if ((value as Number).toInt() == 4) {
      unsafeFlow.emit(value)
    }
  }

  private val unsafeFlow: FlowCollector<Any?> = collector
}
