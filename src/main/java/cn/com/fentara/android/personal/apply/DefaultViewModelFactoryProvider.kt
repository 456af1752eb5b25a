/*
 * Supplies the activity's default ViewModel factory, reading it afresh each time it is invoked.
 */
package cn.com.fentara.android.personal.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
