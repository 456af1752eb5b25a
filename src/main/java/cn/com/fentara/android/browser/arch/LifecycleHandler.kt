/*
 * Ties an Android Handler to a LifecycleOwner. Every constructor stores the owner and registers
 * the handler as an observer of its lifecycle. When the owner reaches ON_DESTROY, the handler
 * clears everything still queued and then unregisters itself. Work is posted as with any Handler,
 * and nothing queued outlives the owner.
 */
package cn.com.fentara.android.browser.arch

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Handler that drops its pending callbacks and messages when the owner is destroyed.
 */
open class LifecycleHandler : Handler, LifecycleObserver {
    private var lifecycleOwner: LifecycleOwner

    /**
     * The no-looper Handler constructor binds to the calling thread's Looper.
     */
    constructor(lifecycleOwner: LifecycleOwner) : super() {
        this.lifecycleOwner = lifecycleOwner
        addObserver()
    }

    constructor(callback: Callback, lifecycleOwner: LifecycleOwner) : super(callback) {
        this.lifecycleOwner = lifecycleOwner
        addObserver()
    }

    constructor(looper: Looper, lifecycleOwner: LifecycleOwner) : super(looper) {
        this.lifecycleOwner = lifecycleOwner
        addObserver()
    }

    constructor(looper: Looper, callback: Callback?, lifecycleOwner: LifecycleOwner) : super(looper, callback) {
        this.lifecycleOwner = lifecycleOwner
        addObserver()
    }

    private fun addObserver() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // A null token matches all entries, so every pending callback and message is removed.
        removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

}
