/*
 * Wraps an owner-producing lambda as a named function type that calls it afresh on every
 * invocation.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
