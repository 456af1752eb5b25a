/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels created through it are
 * scoped to that activity.
 */
package cn.com.fentara.android.personal.modify

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ModifyPersonalInfoActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
