/*
 * Wraps an optional extras producer and a lazy owner as a function, so extras are computed only
 * when invoked. The lazy owner is resolved only when no explicit producer was supplied.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供 [CreationExtras]，未指定时取 owner 的默认值，否则为空
 */
@PublishedApi
internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
