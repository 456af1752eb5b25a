package cn.com.fentara.android.browser.common.viewbinding

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** View binding of a fragment, kept while the fragment's view lives. */
class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        try {
            return thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            error("Fragment doesn't have a view yet or its view has been destroyed: $thisRef")
        }
    }
}

/** Any fragment's view binding, built by viewBinder. */
@JvmName("fragmentViewBindingPropertyOf")
fun <T : ViewBinding> FragmentViewBindingProperty(viewBinder: (Fragment) -> T): FragmentViewBindingProperty<Fragment, T> =
    FragmentViewBindingProperty<Fragment, T>(viewBinder)

/** The fragment's view binding, from a bind function such as XxxBinding::bind. */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    if (this is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
    }

/** The fragment's view binding; T's static bind(View) is called. */
inline fun <F : Fragment, reified T : ViewBinding> F.viewBindingFragment(): ViewBindingProperty<F, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return viewBindingFragment { view: View -> T::class.java.cast(bind.invoke(null, view))!! }
}

/** Same as [viewBindingFragment] with a bind function. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    viewBindingFragment(vbFactory)
