package cn.com.fentara.android.browser.common.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property that creates its view binding on first read and keeps it until [clear].
 *
 * Note for callers: the Kotlin 2 compiler cannot find the member getValue when the delegate is an
 * `if`/`let` expression whose branches still have type arguments to infer
 * (`by if (x) DialogFragmentViewBindingProperty { .. } else FragmentViewBindingProperty { .. }`).
 * Give the type arguments explicitly, e.g. `FragmentViewBindingProperty<MyFragment, MyBinding> { .. }`
 * in both branches, or cast the whole expression: `by (if (..) .. else ..) as ViewBindingProperty<MyFragment, MyBinding>`.
 */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    override operator fun getValue(thisRef: R, property: KProperty<*>): T

    /** Drops the kept binding; the next read binds again. */
    @MainThread
    fun clear()
}

/**
 * Binds once and keeps the binding for the owner's lifetime (for custom views, whose binding
 * lives as long as the view).
 */
class LazyViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: Any? = null

    @Suppress("UNCHECKED_CAST")
    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        (viewBinding as T?)?.let { return it }
        return viewBinder(thisRef).also { viewBinding = it }
    }

    @MainThread
    override fun clear() {
        viewBinding = null
    }
}

/**
 * Keeps the binding while a lifecycle lives and drops it when that lifecycle is destroyed (after
 * the destroy callbacks have run, so they can still use it).
 */
abstract class LifecycleViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: Any? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @Suppress("UNCHECKED_CAST")
    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        (viewBinding as T?)?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroyObserver(this))
            viewBinding = binding
        }
        return binding
    }

    @MainThread
    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroyObserver(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            mainHandler.post { property.clear() }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
