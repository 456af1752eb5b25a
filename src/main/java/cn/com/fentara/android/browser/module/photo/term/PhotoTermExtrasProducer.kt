/*
 * Supplies CreationExtras from three sources in order: the caller's producer, then the owner's
 * default extras if the owner provides them, else CreationExtras.Empty. The lazy owner is resolved
 * only when the first source gives nothing.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PhotoTermExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
