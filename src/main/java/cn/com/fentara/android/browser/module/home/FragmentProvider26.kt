/*
 * Function object that returns the Fragment it was built with, unchanged, on every call.
 */
package cn.com.fentara.android.browser.module.home

import androidx.fragment.app.Fragment

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$26`(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
