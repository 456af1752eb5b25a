/*
 * Produces the CreationExtras handed to ViewModel creation, falling back step by step.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$4`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Order of preference: the given producer, then the resolved owner's
        // defaultViewModelCreationExtras if it has a default factory, then CreationExtras.Empty;
        // the owner is not resolved when a producer exists.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
