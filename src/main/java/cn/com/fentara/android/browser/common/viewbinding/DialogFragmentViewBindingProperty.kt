package cn.com.fentara.android.browser.common.viewbinding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * View binding of a fragment that may be a dialog: a dialog fragment shown as a dialog has no view
 * lifecycle of its own, so its binding lives as long as the fragment; otherwise as long as the
 * fragment's view.
 */
class DialogFragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        if (thisRef is DialogFragment && thisRef.showsDialog) {
            return thisRef
        }
        try {
            return thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            error("Fragment doesn't have a view yet or its view has been destroyed: $thisRef")
        }
    }
}

/** Any (dialog) fragment's view binding, built by viewBinder. */
@JvmName("dialogFragmentViewBindingPropertyOf")
fun <T : ViewBinding> DialogFragmentViewBindingProperty(viewBinder: (Fragment) -> T): DialogFragmentViewBindingProperty<Fragment, T> =
    DialogFragmentViewBindingProperty<Fragment, T>(viewBinder)
