/*
 * Forwards to the wrapped producer on every call, so the owner is recomputed each time rather than
 * cached here.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$27`(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
