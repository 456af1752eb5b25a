/*
 * Supplies a new ViewModelProvider.NewInstanceFactory each time it is invoked.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal object NewInstanceFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
