/*
 * Returns the ViewModelStore of a lazily resolved owner, which is resolved on the first invocation
 * and reused afterwards.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
