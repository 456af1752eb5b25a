/*
 * Picks a ViewModelProvider.Factory from the lazily resolved owner, or from the fragment when the
 * owner offers none.
 */
package cn.com.fentara.android.browser.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$5`(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Invoking forces ownerDelegate to resolve; the cast fails quietly to null for owners
        // without a default factory, selecting fragment.defaultViewModelProviderFactory instead.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
