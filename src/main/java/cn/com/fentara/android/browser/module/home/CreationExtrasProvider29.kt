/*
 * Supplies CreationExtras for ViewModel creation through a no-argument invoke.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$29`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When extrasProducer is null, the lazy owner is resolved here; an owner lacking
        // HasDefaultViewModelProviderFactory yields CreationExtras.Empty, so this never returns
        // null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
