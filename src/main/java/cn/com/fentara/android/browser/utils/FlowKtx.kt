/*
 * Builds cold flows paced by coroutine delay: cycling a list, emitting Unit ticks, counting down,
 * and stepping a float toward a target. Timing restarts on each collection, and the looping flows
 * end only when the collector cancels.
 */
package cn.com.fentara.android.browser.utils

import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 循环遍历列表，内置delay实现
 */
fun <T> listLoopFlow(list: List<T>, period: Duration, initialDelay: Duration = Duration.ZERO): Flow<T> =
    flow {
        delay(initialDelay)
        // An empty list still waits out initialDelay, then completes without emitting.
        if (list.isEmpty()) {
            return@flow
        }
        var index = 0
        emit(list[index])
        delay(period)
        while (true) {
            // Wraps after the last item, so a list of three emits indices 0, 1, 2, 0, 1 and so on.
            if (index < list.size - 1) {
                index++
            } else {
                index = 0
            }
            emit(list[index])
            delay(period)
        }
    }

/**
 * events flow，内置delay实现
 */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO) = flow {
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(period)
        emit(Unit)
    }
}

/**
 * count down flow，内置delay实现
 */
fun countDownFlow(
    start: Long, end: Long = 0L, period: Duration,
    initialDelay: Duration = Duration.ZERO
) = flow {
    delay(initialDelay)
    var countDown = start
    if (end > countDown)
        return@flow
    while (true) {
        emit(countDown)
        delay(period)
        // Checked after the delay, so start 3 and end 0 emit 3, 2, 1, 0, then wait one more period
        // before completing.
        if (countDown == end) {
            break
        }
        countDown--
    }
}


/**
 * durationMillis毫秒内，从startValue平滑变化到endValue，stepDurationMillis为每一步的时长
 */
fun createSmoothCountingFlow(
    startValue: Float,
    endValue: Float,
    durationMillis: Long,
    stepDurationMillis: Long = 30L
) = flow {
    var steps = (durationMillis.toFloat() / stepDurationMillis).roundToInt()
    if (steps <= 0) steps = 1
    val increment = (endValue - startValue) / steps
    for (i in 0..steps) {
        // The last step emits endValue exactly; for example, 1000 ms at 30 ms per step rounds to
        // 33 steps, giving 34 emissions.
        emit(if (i == steps) endValue else startValue + increment * i)
        if (i < steps) {
            delay(stepDurationMillis)
        }
    }
}
