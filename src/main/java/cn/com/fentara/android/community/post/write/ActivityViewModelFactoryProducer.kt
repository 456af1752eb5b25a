/*
 * Returns the host activity's default ViewModel factory, so view models built through it use the
 * activity's factory.
 */
package cn.com.fentara.android.community.post.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
