/*
 * Returns the CreationExtras used to build a ViewModel, as a no-argument function object.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$24`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer's result is returned without touching ownerDelegate; otherwise reading value
        // resolves the owner, whose default extras apply only if it implements
        // HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
