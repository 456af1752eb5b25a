/*
 * Returns the activity's own ViewModelStore on each call, so view models stay scoped to that
 * activity.
 */
package cn.com.fentara.android.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
