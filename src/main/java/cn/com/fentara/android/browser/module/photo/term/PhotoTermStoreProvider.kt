/*
 * Returns the ViewModelStore of the lazily resolved owner, creating that owner on the first call.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PhotoTermStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
