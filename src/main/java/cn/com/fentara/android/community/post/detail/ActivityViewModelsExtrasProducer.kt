/*
 * Supplies CreationExtras for a fragment's view models: a non-null result from the given producer
 * wins, otherwise the host activity's default extras are used, which requires the fragment to be
 * attached.
 */
package cn.com.fentara.android.community.post.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasFromFunction = extrasProducer?.invoke()
        return extrasFromFunction ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
