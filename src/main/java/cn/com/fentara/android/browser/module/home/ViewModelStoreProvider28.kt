/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call forces ownerDelegate to
 * resolve, and later calls reuse that same owner.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$28`(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
