package cn.com.fentara.android.browser.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** The activity's content container (android.R.id.content). */
val Activity.contextView: FrameLayout
    get() = this.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!

/**
 * Returns null when no FragmentActivity appears anywhere in the wrapper chain.
 */
fun Context.getFragmentManager(): FragmentManager? {
    return getInstance<FragmentActivity>()?.supportFragmentManager
}

/** Walks the ContextWrapper chain and returns the first context of type [T], or null. */
inline fun <reified T> Context.getInstance(): T? {
    var ctx = this
    // The type check runs only on ContextWrapper instances, so a receiver that is T but not a
    // ContextWrapper still yields null.
    while (ctx is ContextWrapper) {
        if (ctx is T) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

fun Context.getActivity(): Activity? {
    return getInstance<Activity>()
}

fun Context.getLifecycleOwner(): LifecycleOwner? {
    return getInstance<LifecycleOwner>()
}

/** The activity that the context is or wraps, or null (property form of [getActivity]). */
val Context.activity: Activity?
    @JvmName("activityOf")
    get() = getInstance<Activity>()

/** The fragment manager of the FragmentActivity that the context wraps, or null. */
val Context.fragmentManager: FragmentManager?
    @JvmName("fragmentManagerOf")
    get() = getInstance<FragmentActivity>()?.supportFragmentManager

/** The activity's content container (android.R.id.content). */
@JvmName("contextViewOf")
fun getContextView(activity: Activity): FrameLayout = activity.contextView
