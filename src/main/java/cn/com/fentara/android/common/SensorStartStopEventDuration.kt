/*
 * Measures how long a lifecycle owner stays started: onStart records the time, and onStop passes
 * the elapsed milliseconds to the callback.
 */
package cn.com.fentara.android.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @description  连接生命周期，计算时间差
 */
open class SensorStartStopEventDuration(
    private val diffTimeCallback: (diffTime: Long) -> Unit
) : DefaultLifecycleObserver {
    private var startTime = 0L

    override fun onStart(owner: LifecycleOwner) {
        startTime = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Elapsed time since the most recent onStart.
        val diffTime = System.currentTimeMillis() - startTime
        diffTimeCallback.invoke(diffTime)
    }
}
