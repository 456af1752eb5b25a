/*
 * Rethrows a cancellation so it keeps propagating; any other throwable is swallowed and nothing is
 * emitted to the collector.
 */
package cn.com.fentara.android.ai

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

private suspend fun aiAnswerStreamErrorHandler(
    collector: FlowCollector<BaseAiEvent>,
    throwable: Throwable
) {
    if (throwable is CancellationException) {
        throw throwable
    }
}
