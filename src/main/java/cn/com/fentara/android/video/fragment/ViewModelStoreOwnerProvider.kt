/*
 * Wraps an owner producer as a function object; each call invokes the producer again without
 * caching.
 */
package cn.com.fentara.android.video.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
