/*
 * Yields ViewModel creation extras from the given producer, else the host activity's defaults.
 */
package cn.com.fentara.android.video.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A null producer or a null result both fall back; requireActivity throws while the fragment
     * is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (fragment.requireActivity().defaultViewModelCreationExtras)
}
