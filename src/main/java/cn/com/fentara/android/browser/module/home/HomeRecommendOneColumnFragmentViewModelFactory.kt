/*
 * Singleton function returning a new ViewModelProvider.NewInstanceFactory per call; that factory
 * builds ViewModels through their no-argument constructors.
 */
package cn.com.fentara.android.browser.module.home

import androidx.lifecycle.ViewModelProvider

internal object HomeRecommendOneColumnFragmentViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelProvider.NewInstanceFactory()
    }
}
