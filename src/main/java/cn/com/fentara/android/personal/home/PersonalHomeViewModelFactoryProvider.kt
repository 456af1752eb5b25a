/*
 * Supplies the activity's default ViewModelProvider.Factory as a function object, looked up each
 * time it is invoked.
 */
package cn.com.fentara.android.personal.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class PersonalHomeViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
