/*
 * Passes each call straight through to the given owner producer, with no caching or checks.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.lifecycle.ViewModelStoreOwner

class PhotoTermOwnerWrapper(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
