/*
 * Delegates each invoke to ownerProducer; nothing is stored, so repeated calls may yield different
 * owners.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$7`(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
