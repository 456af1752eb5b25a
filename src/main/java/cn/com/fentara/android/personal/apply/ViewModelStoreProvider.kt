/*
 * Supplies the activity's ViewModelStore, reading it afresh each time it is invoked.
 */
package cn.com.fentara.android.personal.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
