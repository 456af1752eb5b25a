/*
 * Returns the same Fragment passed to its constructor each time it is invoked.
 */
package cn.com.fentara.android.browser.module.home

import androidx.fragment.app.Fragment

class `HomeRecommendOneColumnFragment$special$$inlined$viewModels$default$6`(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
