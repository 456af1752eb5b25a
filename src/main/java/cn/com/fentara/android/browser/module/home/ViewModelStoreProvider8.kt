/*
 * Fetches viewModelStore from the lazy owner; invoking is what triggers the owner's resolution,
 * which then stays fixed for later calls.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$8`(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
