package cn.com.fentara.android.community.post.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves extras on each invoke. The activity is only looked up on fallback, so detachment throws
 * only there.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is set or it yields null
        return extrasProducer?.let { it() }
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
