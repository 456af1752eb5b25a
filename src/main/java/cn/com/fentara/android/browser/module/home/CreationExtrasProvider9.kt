/*
 * Function object yielding the CreationExtras for building a ViewModel.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$9`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null extrasProducer short-circuits everything; otherwise ownerDelegate.value is
        // forced, and only an owner implementing HasDefaultViewModelProviderFactory contributes
        // extras, with CreationExtras.Empty as the last resort.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
