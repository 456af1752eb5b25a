package cn.com.fentara.android.ai

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseAiEvent>.aiAnswerStreamCatch(e: Throwable) {
    // Cancellation is rethrown so the coroutine stops. Other errors are emitted as an ErrorEvent.
    if (e is CancellationException) throw e
    emit(ErrorEvent(e))
}
