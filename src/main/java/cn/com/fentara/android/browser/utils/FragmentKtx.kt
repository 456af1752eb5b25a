/*
 * Routes back-key releases from a DialogFragment's dialog to a callback, attaching the key
 * listener only while the fragment is resumed.
 */
package cn.com.fentara.android.browser.utils

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * dialog fragment设置返回键监听
 */
fun DialogFragment.setOnBackPressListener(onBackPress: () -> Boolean) {
    //返回值：true拦截
    val listener: DialogInterface.OnKeyListener =
        DialogInterface.OnKeyListener { _, keyCode, event ->
            (keyCode == KeyEvent.KEYCODE_BACK && event?.action != KeyEvent.ACTION_DOWN && onBackPress.invoke())
        }
    lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            dialog?.setOnKeyListener(listener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Cleared on pause so a paused fragment's dialog stops forwarding back presses.
            dialog?.setOnKeyListener(null)
        }
    })
}
