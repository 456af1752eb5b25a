/*
 * Lazily yields the host activity's ViewModelStore as a no-argument function.
 */
package cn.com.fentara.android.community.post.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(private val thisRef: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = thisRef.requireActivity().viewModelStore
}
