/*
 * Returns the host activity's ViewModelStore, so ViewModels created with it live at activity
 * scope.
 */
package cn.com.fentara.android.video.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
