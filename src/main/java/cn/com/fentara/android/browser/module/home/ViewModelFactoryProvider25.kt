/*
 * Chooses the ViewModelProvider.Factory used to create a ViewModel, preferring the owner's default
 * factory over the fragment's own.
 */
package cn.com.fentara.android.browser.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$25`(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner; if it does not implement
        // HasDefaultViewModelProviderFactory, the fragment's defaultViewModelProviderFactory is
        // used, so a factory is always returned.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
