/*
 * Adapts an owner-producing function to a function type, calling the producer again on each
 * invoke.
 */
package cn.com.fentara.android.ai.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
