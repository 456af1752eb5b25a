/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time
 * invoke runs rather than stored at construction.
 */
package cn.com.fentara.android.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
