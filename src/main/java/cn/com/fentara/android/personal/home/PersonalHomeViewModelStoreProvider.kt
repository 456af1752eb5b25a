/*
 * Supplies the activity's ViewModelStore as a function object, read on each invocation.
 */
package cn.com.fentara.android.personal.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class PersonalHomeViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
