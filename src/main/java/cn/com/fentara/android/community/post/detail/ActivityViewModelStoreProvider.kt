/*
 * Returns the host activity's ViewModelStore as a function value, so ViewModels kept there live as
 * long as the activity rather than the fragment.
 */
package cn.com.fentara.android.community.post.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
