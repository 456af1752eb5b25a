/*
 * Returns the host activity's ViewModelStore, so view models kept there are scoped to the
 * activity, not the fragment.
 */
package cn.com.fentara.android.community.post.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
